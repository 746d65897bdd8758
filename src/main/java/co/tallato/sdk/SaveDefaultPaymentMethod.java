/*
 * Sends a request that sets the user's default payment method, through the BaseNetworkRequest
 * flow. Callers build path and query parameters with the static helpers; getObservable then reads
 * the payment method uuid from the path map under key "0" and sends the body, and
 * parseResponseData reports the outcome through the callback.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.post_body.PutDefaultPaymentMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class SaveDefaultPaymentMethod extends BaseNetworkRequest {

    public SaveDefaultPaymentMethod(Context context,
                                    Object postBody,
                                    Map<String, String> pathParameters,
                                    BaseNetworkRequestCallback callback) {
        super(context, postBody, pathParameters, callback);
    }

    /**
     * Returns a list holding the uuid, or an empty list when it is null.
     */
    public static ArrayList<String> preparePathParameters(String payment_method_uuid) {
        ArrayList<String> pathParameters = new ArrayList<>();

        if (payment_method_uuid != null) {
            pathParameters.add(payment_method_uuid);
        }

        return pathParameters;
    }

    public static Map<String, String> prepareQueryParameters() {
        Map<String, String> queryParameters = new HashMap<>();
        return queryParameters;
    }

    @Override
    public Observable<Response> getObservable(API api, Object postBody, Map<String, String> pathParameters) {
        // The body must be a PutDefaultPaymentMethod or the cast throws ClassCastException; a
        // missing "0" key passes null as the uuid.
        return api.saveDefaultPaymentMethod(pathParameters.get("0"), (PutDefaultPaymentMethod) postBody);
    }

    @Override
    public void parseResponseData(Data data) {
        // Success is reported with a null response, since no payload is passed on.
        if (data.success) {
            callback.onNetworkRequestSuccessWithResponse(null);
        } else {
            callback.onNetworkRequestSuccessWithUnexpectedError();
        }
    }
}
