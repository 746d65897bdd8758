/*
 * Requests the card list through API.getCards with the caller's query parameters, as a
 * BaseNetworkRequest subclass, and passes the parsed response data straight to the callback
 * without storing it.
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

public class GetPaymentMethods extends BaseNetworkRequest {

    public GetPaymentMethods(Context context, ArrayList<String> tags, Map<String, String> queryParameterMap, BaseNetworkRequestCallback callback) {
        super(context, tags, queryParameterMap, callback);
    }

    @Override
    public Observable<Response> getObservable(API api, Map<String, String> queryParameters) {
        try {
            return api.getCards(queryParameters);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public void parseResponseData(co.tallato.sdk.model.common.Data responseData) {
        // The callback gets the whole Data object as parsed, with no caching or transformation
        // here.
        callback.onNetworkRequestSuccessWithResponse(responseData);
    }

    public static Map<String, String> prepareQueryParameters(String organizationUuid) {
        Map<String, String> queryParameters = new HashMap<>();
        // A null organization UUID gives an empty map, so no query parameter is added; otherwise
        // the map holds only organization_uuid.
        if (organizationUuid != null) {
            queryParameters.put("organization_uuid", organizationUuid);
        }
        return queryParameters;
    }
}
