// Stand-in for the Facebook SDK sign-in (com.facebook.android:facebook-login): there is no
// Facebook app or login page here, so a login that was started ends in an error once its callback
// is registered; logging out of the (absent) session does nothing.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private boolean loginPending;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only marks a login as pending; if the callback was registered before this call, no result
     * ever arrives, whereas the library reports to it.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        loginPending = true;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        loginPending = true;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (callbackManager instanceof CallbackHolder) {
            ((CallbackHolder) callbackManager).callback = callback;
        }
        if (loginPending && callback != null) {
            loginPending = false;
            callback.onError(new FacebookException("Facebook sign-in is not available"));
        }
    }

    public void logOut() {
    }

    public static class CallbackHolder implements CallbackManager {
        FacebookCallback<LoginResult> callback;

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            return false;
        }
    }
}
