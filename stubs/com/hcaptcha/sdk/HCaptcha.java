/*
 * Stand-in for the hCaptcha Android SDK: the client that shows the challenge. No challenge service
 * can be reached from here, so verification ends in a network error after the open callback.
 */
package com.hcaptcha.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class HCaptcha {

    public interface OnSuccessListener<T> {
        void onSuccess(T result);
    }

    public interface OnFailureListener {
        void onFailure(HCaptchaException exception);
    }

    public interface OnOpenListener {
        void onOpen();
    }

    private final Activity activity;
    private HCaptchaConfig config;
    private final List<OnSuccessListener<HCaptchaTokenResponse>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final List<OnOpenListener> openListeners = new ArrayList<>();

    private HCaptcha(Activity activity) {
        this.activity = activity;
    }

    public static HCaptcha getClient(Activity activity) {
        return new HCaptcha(activity);
    }

    public HCaptcha setup(HCaptchaConfig config) {
        this.config = config;
        return this;
    }

    public HCaptcha addOnSuccessListener(OnSuccessListener<HCaptchaTokenResponse> listener) {
        successListeners.add(listener);
        return this;
    }

    public HCaptcha addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public HCaptcha addOnOpenListener(OnOpenListener listener) {
        openListeners.add(listener);
        return this;
    }

    /** Opens the challenge; the result is delivered on the main thread. */
    public HCaptcha verifyWithHCaptcha() {
        // Success listeners are never called here, whereas the SDK passes them an
        // HCaptchaTokenResponse once the user solves the challenge.
        final HCaptchaException error = config == null || config.getSiteKey() == null
                ? new HCaptchaException(HCaptchaError.ERROR)
                : new HCaptchaException(HCaptchaError.NETWORK_ERROR);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) return;
            for (OnOpenListener listener : openListeners) listener.onOpen();
            for (OnFailureListener listener : failureListeners) listener.onFailure(error);
        });
        return this;
    }
}
