/*
 * Posts a card body with query parameters to the API's card endpoint and passes the card from the
 * reply to the callback.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.post_body.PostCard;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PostPaymentMethod extends BaseNetworkRequest {

    public PostPaymentMethod(Context context, Object requestData, Map<String, String> queryParams, BaseNetworkRequestCallback callback) {
        super(context, requestData, queryParams, callback);
    }

    /**
     * Returns a new empty mutable map, so callers can add entries before building the request.
     */
    public static Map<String, String> prepareQueryParameters() {
        return new HashMap<String, String>();
    }

    @Override
    public Observable<Response> getObservable(API api, Object requestData, Map<String, String> queryParams) {
        // requestData must be a PostCard; unlike the search requests, queryParams are forwarded
        // here.
        return api.postCard((PostCard) requestData, queryParams);
    }

    @Override
    public void parseResponseData(co.tallato.sdk.model.common.Data data) {
        // Delivers data.card as it is, including null when the reply has no card.
        Card paymentMethod = data.card;
        callback.onNetworkRequestSuccessWithResponse(paymentMethod);
    }

}
