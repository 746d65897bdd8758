// Stand-in for Firebase Authentication (firebase-auth, not served here): no Firebase project is reached here, so nobody is ever
// signed in and a provider sign-in fails with a web error.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return Tasks.forException(new FirebaseAuthWebException("ERROR_WEB_INTERNAL_ERROR",
                provider.getProviderId() + " sign-in is not available"));
    }

    public void signOut() {
    }
}
