// Stand-in for the Facebook SDK sign-in (com.facebook.android:facebook-login): the outcome of a login.
package com.facebook;

public interface FacebookCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
