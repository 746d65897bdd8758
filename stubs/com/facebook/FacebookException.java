// Stand-in for the Facebook SDK sign-in (com.facebook.android:facebook-login): a Facebook error.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
