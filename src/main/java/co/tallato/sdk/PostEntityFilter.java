/*
 * Sends a search body to the same search endpoint as the category filter, but hands the whole
 * response data to the callback.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.post_body.PostSearch;

import java.util.Map;

import rx.Observable;

public class PostEntityFilter extends BaseNetworkRequest {

    public PostEntityFilter(Context context, Object requestData, Map<String, String> queryParams, BaseNetworkRequestCallback callback) {
        super(context, requestData, queryParams, callback);
    }

    @Override
    public Observable<Response> getObservable(API api, Object requestData, Map<String, String> queryParams) {
        // requestData must be a PostSearch; queryParams are ignored.
        return api.postSearch((PostSearch) requestData);
    }

    @Override
    public void parseResponseData(co.tallato.sdk.model.common.Data data) {
        // The callback receives the full Data object, not one field of it.
        callback.onNetworkRequestSuccessWithResponse(data);
    }

}
