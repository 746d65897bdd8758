/*
 * Describes the delete-card network request. Static helpers build its path and query parameters,
 * getObservable turns them into the API deleteCard call, and parseResponseData maps the reply's
 * success flag onto the shared callback.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class DeletePaymentMethod extends BaseNetworkRequest {
    public DeletePaymentMethod(
            Context applicationContext,
            ArrayList<String> pathParameters,
            Map<String, String> queryParameters,
            BaseNetworkRequestCallback networkRequestCallback) {
        super(applicationContext, pathParameters, queryParameters, networkRequestCallback);
    }

    public static ArrayList<String> preparePathParameters(String authToken) {
        ArrayList<String> pathParameters = new ArrayList<>();

        // A null token gives an empty list, and getObservable then fails on get(0) with
        // IndexOutOfBoundsException, so callers need a non-null token.
        if (authToken != null) {
            pathParameters.add(authToken);
        }

        return pathParameters;
    }

    public static Map<String, String> prepareQueryParameters() {
        return new HashMap<>();
    }

    @Override
    public Observable<Response> getObservable(API api, ArrayList<String> pathParameters, Map<String, String> queryParams) {
        return api.deleteCard(pathParameters.get(0), queryParams);
    }

    @Override
    public void parseResponseData(Data data) {
        // On success the callback gets null as its response; a reply with success false goes to
        // onNetworkRequestSuccessWithUnexpectedError.
        if (data.success) {
            callback.onNetworkRequestSuccessWithResponse(null);
        } else {
            callback.onNetworkRequestSuccessWithUnexpectedError();
        }
    }
}
