// Stand-in for Firebase Authentication (firebase-auth, not served here): an OAuth credential.
package com.google.firebase.auth;

public abstract class OAuthCredential extends AuthCredential {
    public abstract String getIdToken();
}
