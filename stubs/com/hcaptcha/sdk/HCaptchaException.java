/*
 * Stand-in for the hCaptcha Android SDK: a failed challenge.
 */
package com.hcaptcha.sdk;

public class HCaptchaException extends Exception {
    private final HCaptchaError hCaptchaError;

    public HCaptchaException(HCaptchaError error) {
        super(error.getMessage());
        this.hCaptchaError = error;
    }

    public HCaptchaError getHCaptchaError() {
        return hCaptchaError;
    }

    public int getStatusCode() {
        return hCaptchaError.getErrorId();
    }
}
