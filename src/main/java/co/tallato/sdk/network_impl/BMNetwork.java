/*
 * Gives the app one entry point for network calls. Each method builds a fresh request object,
 * starts it against the shared API, and keeps the newest instance of some request kinds in fields
 * so it can be cancelled later. Requests built on BaseNetworkRequest take the API in execute,
 * while the pass requests receive it in their constructor. Several methods keep their request only
 * as a local variable and either return it to the caller or drop it, so unSubscribe and the cancel
 * methods cannot reach those.
 */
package co.tallato.sdk.network_impl;

import android.content.Context;

import co.tallato.sdk.DeletePaymentMethod;
import co.tallato.sdk.GetActivePasses;
import co.tallato.sdk.GetAvailablePasses;
import co.tallato.sdk.GetPasses;
import co.tallato.sdk.GetPaymentMethods;
import co.tallato.sdk.GetPrivateKeys;
import co.tallato.sdk.GetReceipt;
import co.tallato.sdk.GetRecentActivePasses;
import co.tallato.sdk.GetUser;
import co.tallato.sdk.PostCategoryFilter;
import co.tallato.sdk.PostEntityFilter;
import co.tallato.sdk.PostPaymentMethod;
import co.tallato.sdk.PostReOrderRequest;
import co.tallato.sdk.SaveDefaultPaymentMethod;
import co.tallato.sdk.model.common.Order;
import co.tallato.sdk.post_body.PostCard;
import co.tallato.sdk.post_body.PostSearch;

public class BMNetwork {
    private final API api;
    private final Context context;
    /**
     * Each of these fields holds only the latest request of its kind: a new call overwrites the
     * reference without cancelling the old one, so cancel and unSubscribe reach only the most
     * recent.
     */
    private GetActivePasses getActivePasses;
    private GetAvailablePasses getAvailablePasses;
    private GetPasses getPasses;
    private GetUser getUser;

    private PostEntityFilter postEntityFilter;
    private DeletePaymentMethod deletePaymentMethod;
    private PostPaymentMethod postPaymentMethod;
    private PostReOrderRequest postReOrderRequest;
    private GetReceipt getReceipt;
    private GetPrivateKeys getPrivateKeys;

    public BMNetwork(Context context, API api, String baseUrl) {
        this.context = context;
        this.api = api;
    }

    public void cancelGetActivePasses(){
        if (getActivePasses != null)
            getActivePasses.cancel();
    }

    public void cancelGetAvailablePasses(){
        if (getAvailablePasses != null)
            getAvailablePasses.cancel();
    }

    public void cancelGetPasses(){
        if (getPasses != null)
            getPasses.cancel();
    }

    public void cancelGetUser(){
        if (getUser != null && getUser.hasSubscription())
            getUser.unSubscribe();
    }

    /**
     * The card uuid becomes a path parameter list, and the request is stored in
     * deletePaymentMethod so unSubscribe can stop it.
     */
    public void deletePaymentMethod(String cardUUid, BaseNetworkRequestCallback callback) {
        deletePaymentMethod = new DeletePaymentMethod(context,
                DeletePaymentMethod.preparePathParameters(cardUUid),
                DeletePaymentMethod.prepareQueryParameters(), callback);
        deletePaymentMethod.execute(api);
    }

    /**
     * Uses the context argument rather than the stored one, and replaces any earlier active-passes
     * request in its field.
     */
    public void getActivePasses(Context context, GetActivePasses.GetPassesCallback callback, String page, String perPage) {
        getActivePasses = new GetActivePasses(api, context, callback, page, perPage);
        getActivePasses.execute();
    }

    public void getAvailablePasses(Context context, GetAvailablePasses.GetPassesCallback callback, String page, String perPage, String locale) {
        getAvailablePasses = new GetAvailablePasses(api, context, callback, page, perPage, locale);
        getAvailablePasses.execute();
    }

    public void getPasses(Context applicationContext, GetPasses.GetPassesCallback callback) {
        getPasses = new GetPasses(api, applicationContext, callback);
        getPasses.execute();
    }

    /**
     * Returns the request rather than storing it, so only the caller can unsubscribe it later.
     */
    public GetPaymentMethods getPaymentMethods(String uuid, BaseNetworkRequestCallback callback){
        GetPaymentMethods getPaymentMethods = new GetPaymentMethods(context, null, GetPaymentMethods.prepareQueryParameters(uuid), callback);
        getPaymentMethods.execute(api);
        return getPaymentMethods;
    }

    public void getPrivateKeys(Context context, BaseNetworkRequestCallback callback) {
        getPrivateKeys = new GetPrivateKeys(context, null, GetPrivateKeys.prepareQueryParameters(), callback);
        getPrivateKeys.execute(api);
    }

    /**
     * The method takes perPage before page, but prepareQueryParameters receives page first; for
     * example, getReceipt(20, 2, cb) calls prepareQueryParameters(2, 20).
     */
    public void getReceipt(int perPage, int page, BaseNetworkRequestCallback callback) {
        getReceipt = new GetReceipt(context, null, GetReceipt.prepareQueryParameters(page, perPage), callback);
        getReceipt.execute(api);
    }

    public void getRecentActivePasses(Context context, final GetRecentActivePasses.GetRecentActivePassesCallback callback){
        GetRecentActivePasses getRecentActivePasses = new GetRecentActivePasses(context, callback);
        getRecentActivePasses.execute();
    }

    /**
     * Nothing in this class sets getActivePasses back to null, so once any active-passes request
     * has started this stays true even after it finishes or is cancelled.
     */
    public boolean isActiveRequestRunning(){
        return (getActivePasses != null);
    }

    public boolean isAvailableRequestRunning(){
        return (getAvailablePasses != null);
    }


    public PostCategoryFilter postCategoriesFilter(PostSearch postSearch, BaseNetworkRequestCallback callback) {
        PostCategoryFilter postCategoryFilter = new PostCategoryFilter(context, postSearch, null, callback);
        postCategoryFilter.execute(api);
        return postCategoryFilter;
    }

    public PostEntityFilter postEntityFilter(PostSearch postSearch, BaseNetworkRequestCallback callback) {
        PostEntityFilter filter = new PostEntityFilter(context, postSearch, null, callback);
        filter.execute(api);
        return filter;
    }

    public void postPaymentMethod(PostCard postCard, BaseNetworkRequestCallback callback) {
        postPaymentMethod = new PostPaymentMethod(context,
                postCard, PostPaymentMethod.prepareQueryParameters(), callback);
        postPaymentMethod.execute(api);
    }

    /**
     * The order must be non-null, because its uuid fills the receipt path segment and the whole
     * order feeds the query parameters.
     */
    public void postReorder(Order order, BaseNetworkRequestCallback callback) {
        postReOrderRequest = new PostReOrderRequest(context,
                order.getUuid(), PostReOrderRequest.prepareQueryParameters(order), callback);
        postReOrderRequest.execute(api);
    }

    /**
     * Builds its path and query parameters with DeletePaymentMethod's helpers and keeps the
     * request only as a local variable, so unSubscribe does not reach it.
     */
    public void saveDefaultPaymentMethod(String cardUUid, BaseNetworkRequestCallback callback) {
        SaveDefaultPaymentMethod saveDefaultPaymentMethod = new SaveDefaultPaymentMethod(context,
                DeletePaymentMethod.preparePathParameters(cardUUid),
                DeletePaymentMethod.prepareQueryParameters(), callback);
        saveDefaultPaymentMethod.execute(api);
    }

    /**
     * Clears only the field-held requests that still have a live subscription; the pass requests
     * are stopped through the cancel methods instead.
     */
    public void unSubscribe() {
        if (postEntityFilter != null) {
            if (postEntityFilter.hasSubscription()) {
                postEntityFilter.unSubscribe();
            }
        }

        if (deletePaymentMethod != null) {
            if (deletePaymentMethod.hasSubscription()) {
                deletePaymentMethod.unSubscribe();
            }
        }

        if (postPaymentMethod != null) {
            if (postPaymentMethod.hasSubscription()) {
                postPaymentMethod.unSubscribe();
            }
        }

        if (postReOrderRequest != null) {
            if (postReOrderRequest.hasSubscription()) {
                postReOrderRequest.unSubscribe();
            }
        }

        if (getReceipt != null) {
            if (getReceipt.hasSubscription()) {
                getReceipt.unSubscribe();
            }
        }

        if (getPrivateKeys != null) {
            if (getPrivateKeys.hasSubscription()) {
                getPrivateKeys.unSubscribe();
            }
        }
    }

}
