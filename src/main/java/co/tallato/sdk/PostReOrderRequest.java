/*
 * Asks the API to place an existing order again and, on success, clears the pass cache before
 * notifying the callback with no payload.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.model.common.Order;
import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.passcache.PassCacheManager;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PostReOrderRequest extends BaseNetworkRequest {

    public PostReOrderRequest(Context context, Object requestData, Map<String, String> queryParams, BaseNetworkRequestCallback callback) {
        super(context, requestData, queryParams, callback);
    }

    /**
     * Builds the single trace_number parameter from the order's reference number; the order must
     * not be null.
     */
    public static Map<String, String> prepareQueryParameters(Order orderToReOrder) {
        Map<String, String> params = new HashMap<>();
        params.put("trace_number", orderToReOrder.getReferenceNumber());
        return params;
    }

    @Override
    public Observable<Response> getObservable(API api, Object requestData, Map<String, String> queryParams) {
        // requestData must be a String here, not a body object.
        return api.postReOrder((String) requestData, queryParams);
    }

    @Override
    public void parseResponseData(co.tallato.sdk.model.common.Data data) {
        // Evicts all cached passes before the callback runs; the callback receives null, not the
        // response data.
        PassCacheManager.get().evictAll();
        callback.onNetworkRequestSuccessWithResponse(null);
    }
}
