// Stand-in for the Facebook SDK sign-in (com.facebook.android:facebook-login): a refused authorization.
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {
    public FacebookAuthorizationException(String message) {
        super(message);
    }
}
