// Stand-in for Firebase In-App Messaging (not served): a text part of a message.
package com.google.firebase.inappmessaging.model;

public class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
