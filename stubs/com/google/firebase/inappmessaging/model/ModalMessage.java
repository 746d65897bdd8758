// Stand-in for Firebase In-App Messaging (not served): a modal message with one action.
package com.google.firebase.inappmessaging.model;

public class ModalMessage extends InAppMessage {
    private final ImageData imageData;
    private final Action action;

    public ModalMessage(Text title, Text body, ImageData imageData, Action action) {
        super(title, body);
        this.imageData = imageData;
        this.action = action;
    }

    public ImageData getImageData() {
        return imageData;
    }

    public Action getAction() {
        return action;
    }
}
