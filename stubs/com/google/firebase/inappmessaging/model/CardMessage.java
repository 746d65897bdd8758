// Stand-in for Firebase In-App Messaging (not served): a card message with a landscape image.
package com.google.firebase.inappmessaging.model;

public class CardMessage extends InAppMessage {
    private final ImageData landscapeImageData;
    private final Action primaryAction;

    public CardMessage(Text title, Text body, ImageData landscapeImageData, Action primaryAction) {
        super(title, body);
        this.landscapeImageData = landscapeImageData;
        this.primaryAction = primaryAction;
    }

    public ImageData getLandscapeImageData() {
        return landscapeImageData;
    }

    public Action getPrimaryAction() {
        return primaryAction;
    }
}
