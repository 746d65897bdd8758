// Stand-in for Firebase Dynamic Links (not served): the link is read from the intent's data; no link service is asked.
package com.google.firebase.dynamiclinks;

import android.content.Intent;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    /** Succeeds with the intent's data as the link, or with null when the intent carries none. */
    public DynamicLinkResult getDynamicLink(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return new DynamicLinkResult(null);
        }
        // Any data URI counts; the library resolves only dynamic links.
        return new DynamicLinkResult(new PendingDynamicLinkData(intent.getData()));
    }
}
