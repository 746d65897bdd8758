// Stand-in for Firebase Authentication (firebase-auth, not served here): a provider's view of a user.
package com.google.firebase.auth;

public interface UserInfo {
    String getDisplayName();

    String getEmail();
}
