// Stand-in for Firebase Dynamic Links (not served): an already finished lookup; listeners run at once.
package com.google.firebase.dynamiclinks;

import android.app.Activity;

public class DynamicLinkResult {
    public interface OnSuccessListener {
        void onSuccess(PendingDynamicLinkData data);
    }

    public interface OnFailureListener {
        void onFailure(Exception e);
    }

    private final PendingDynamicLinkData data;

    DynamicLinkResult(PendingDynamicLinkData data) {
        this.data = data;
    }

    public DynamicLinkResult addOnSuccessListener(Activity activity, OnSuccessListener listener) {
        listener.onSuccess(data);
        return this;
    }

    /**
     * The listener is dropped, since this result never fails.
     */
    public DynamicLinkResult addOnFailureListener(Activity activity, OnFailureListener listener) {
        return this;
    }
}
