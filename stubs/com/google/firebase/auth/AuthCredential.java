// Stand-in for Firebase Authentication (firebase-auth, not served here): a provider credential.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
