// Stand-in for Firebase In-App Messaging (not served): a message received for display.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
    private final Text title;
    private final Text body;

    protected InAppMessage(Text title, Text body) {
        this.title = title;
        this.body = body;
    }

    public Text getTitle() {
        return title;
    }

    public Text getBody() {
        return body;
    }
}
