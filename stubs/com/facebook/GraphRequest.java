// Stand-in for the Facebook SDK sign-in (com.facebook.android:facebook-login): there is no Graph API to reach, so every request completes at
// once with an empty answer.
package com.facebook;

import android.os.Bundle;
import org.json.JSONObject;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private Bundle parameters;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
                        Callback callback) {
        this.parameters = parameters != null ? parameters : new Bundle();
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET,
                response -> { if (callback != null) callback.onCompleted(response.getJSONObject(), response); });
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * The callback runs inside this call, on the caller's thread; the library's returns a
     * GraphRequestAsyncTask and answers later.
     */
    public void executeAsync() {
        if (callback != null) callback.onCompleted(new GraphResponse(null));
    }
}
