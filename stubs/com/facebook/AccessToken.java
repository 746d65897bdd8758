// Stand-in for the Facebook SDK sign-in (com.facebook.android:facebook-login): no Facebook session
// exists here, so there is never a current access token.
package com.facebook;

public final class AccessToken {

    private final String token;

    AccessToken(String token) {
        this.token = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getToken() {
        return token;
    }
}
