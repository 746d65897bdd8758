// Stand-in for Firebase In-App Messaging (not served): the display's report back to the messaging side.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
    enum InAppMessagingDismissType { UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE }

    void messageDismissed(InAppMessagingDismissType dismissType);
}
