/*
 * Stand-in for the hCaptcha Android SDK: why a challenge failed, with its numeric id.
 */
package com.hcaptcha.sdk;

public enum HCaptchaError {
    NETWORK_ERROR(7, "No internet connection"),
    SESSION_TIMEOUT(15, "Session timeout"),
    CHALLENGE_CLOSED(30, "Challenge closed"),
    RATE_LIMITED(31, "Rate limited"),
    ERROR(29, "Unknown error");

    private final int errorId;
    private final String message;

    HCaptchaError(int errorId, String message) {
        this.errorId = errorId;
        this.message = message;
    }

    public int getErrorId() {
        return errorId;
    }

    public String getMessage() {
        return message;
    }
}
