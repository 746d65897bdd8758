/*
 * Sends a search body to the API's search endpoint and reports only the entity results from the
 * reply to the callback.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.post_body.PostSearch;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class PostCategoryFilter extends BaseNetworkRequest {

    public PostCategoryFilter(Context context, Object requestData, Map<String, String> queryParams, BaseNetworkRequestCallback callback) {
        super(context, requestData, queryParams, callback);
    }

    @Override
    public Observable<Response> getObservable(API api, Object requestData, Map<String, String> queryParams) {
        // requestData must be a PostSearch or a ClassCastException follows; query parameters are
        // not sent.
        return api.postSearch((PostSearch) requestData);
    }

    @Override
    public void parseResponseData(co.tallato.sdk.model.common.Data data) {
        // The unchecked cast needs entityResults to be an ArrayList; a null value is passed on as
        // null.
        ArrayList<EntityResult> entities = (ArrayList<EntityResult>) data.entityResults;
        callback.onNetworkRequestSuccessWithResponse(entities);
    }
}
