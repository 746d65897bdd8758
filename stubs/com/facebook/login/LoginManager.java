// Stand-in for the Facebook SDK sign-in (com.facebook.android:facebook-login): logging out of the
// (absent) Facebook session does nothing.
package com.facebook.login;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
