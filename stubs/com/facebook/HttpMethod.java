// Stand-in for the Facebook SDK sign-in (com.facebook.android:facebook-login): the Graph API request methods.
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}
