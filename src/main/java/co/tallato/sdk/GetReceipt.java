/*
 * Fetches purchase receipts through API.getReceipt and hands the parsed data straight to the
 * callback, with a helper that builds the paging parameters.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class GetReceipt extends BaseNetworkRequest {


    public GetReceipt(Context context, ArrayList<String> tags, Map<String, String> queryParameterMap, BaseNetworkRequestCallback callback) {
        super(context, tags, queryParameterMap, callback);
    }

    @Override
    protected Observable<Response> getObservable(API api, Map<String, String> queryParameters) {
        return api.getReceipt(queryParameters);
    }

    @Override
    protected void parseResponseData(co.tallato.sdk.model.common.Data responseData) {
        // The response data is only forwarded, not stored locally, unlike the key and user
        // requests.
        callback.onNetworkRequestSuccessWithResponse(responseData);
    }

    public static Map<String, String> prepareQueryParameters(int resultPerPage, int pageNumber) {
        Map<String, String> queryParameters = new HashMap<>();
        // Paging applies only when both values are positive. For (20, 1) the map holds
        // per_page=20, page=1, order=DESC and sort_by=time_purchased. For (0, 1) or (20, 0) it
        // stays empty.
        if (resultPerPage > 0 && pageNumber > 0) {
            queryParameters.put("per_page", String.valueOf(resultPerPage));
            queryParameters.put("page", String.valueOf(pageNumber));
            queryParameters.put("order", "DESC");
            queryParameters.put("sort_by", "time_purchased");
            return queryParameters;
        } else return queryParameters;
    }


}
