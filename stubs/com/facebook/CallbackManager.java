// Stand-in for the Facebook SDK sign-in (com.facebook.android:facebook-login):
// holds the callback that a login result is delivered to.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new com.facebook.login.LoginManager.CallbackHolder();
        }
    }
}
