/*
 * Loads the signed-in user's profile through API.getUser and stores it in UserInfoDatabaseManager
 * under the given auth token, which is also the source when offline. On success it records the app
 * installation UUID and the user info in SDKUtility, then passes the User object, not the whole
 * Data, to the callback.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class GetUser extends BaseNetworkRequest {


    private String authToken;

    public GetUser(Context context, ArrayList<String> tags, Map<String, String> queryParameterMap, BaseNetworkRequestCallback callback, String authToken) {
        super(context, tags, queryParameterMap, callback);
        this.authToken = authToken;
        // Without a connection, the stored user is delivered from inside the constructor, before
        // it returns.
        if (!ApiUtility.internetIsAvailable(context)) {
            callback.onNetworkRequestSuccessWithResponse(UserInfoDatabaseManager.getInstance(context, authToken).getUserFromDB());
        }
    }

    @Override
    public Observable<Response> getObservable(API api, Map<String, String> queryParameters) {
        return api.getUser();
    }

    @Override
    public void parseResponseData(co.tallato.sdk.model.common.Data responseData) {
        TallatoSDK.SDKUtility.saveAppInstallationId(responseData.deviceAppInstallation.getUuid());
        User user = responseData.user;
        if (user != null) {
            Integer mfaenrollmentStatus = responseData.mfaEnrollmentStatus;
            // A missing MFA enrollment status is stored as 0 rather than null.
            user.setMfaEnrollmentStatus(mfaenrollmentStatus != null ? mfaenrollmentStatus : 0);
        }
        // Saving, SDKUtility update and callback all run even when the response has no user.
        UserInfoDatabaseManager.getInstance(context, authToken).saveUser(user, context, authToken);
        TallatoSDK.SDKUtility.setUserInfo(user);
        callback.onNetworkRequestSuccessWithResponse(user);
    }

    public static Map<String, String> prepareQueryParameters() {
        Map<String, String> queryParameters = new HashMap<>();
        return queryParameters;
    }
}
