// Stand-in for Firebase Authentication (firebase-auth, not served here): an error of the web sign-in flow.
package com.google.firebase.auth;

public class FirebaseAuthWebException extends FirebaseAuthException {
    public FirebaseAuthWebException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
