/*
 * Fetches private keys through API.getPrivateKey and keeps a copy in PrivateKeyDatabaseManager,
 * which also supplies keys when there is no connection. If the device is offline when the request
 * is built, the stored keys go to the callback at once, followed by a completion signal. A
 * successful response is written to the store and then forwarded whole.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class GetPrivateKeys extends BaseNetworkRequest {


    public GetPrivateKeys(Context context, ArrayList<String> tags, Map<String, String> queryParameterMap, BaseNetworkRequestCallback callback) {
        super(context, tags, queryParameterMap, callback);
        // The offline check runs in the constructor, so both callback methods may fire before the
        // constructor returns.
        if (!ApiUtility.internetIsAvailable(context)) {
            callback.onNetworkRequestSuccessWithResponse(PrivateKeyDatabaseManager.getInstance(context, TallatoSDK.SDKUtility.getAuthToken()).getPrivateKeys());
            callback.onNetworkRequestSuccessfullyCompleted();
        }
    }

    @Override
    protected Observable<Response> getObservable(API api, Map<String, String> queryParameters) {
        return api.getPrivateKey(queryParameters);
    }

    @Override
    protected void parseResponseData(co.tallato.sdk.model.common.Data responseData) {
        PrivateKeyDatabaseManager.getInstance(context, TallatoSDK.SDKUtility.getAuthToken()).delete();
        PrivateKeyDatabaseManager.getInstance(context, TallatoSDK.SDKUtility.getAuthToken()).savePrivateKeys(responseData.privateKeys);
        callback.onNetworkRequestSuccessWithResponse(responseData);
    }

    /**
     * This endpoint takes no query parameters, so the map is returned empty.
     */
    public static Map<String, String> prepareQueryParameters() {
        Map<String, String> queryParameters = new HashMap<>();
        return queryParameters;
    }
}
