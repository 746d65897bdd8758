/*
 * Stand-in for the hCaptcha Android SDK: how large the challenge is shown.
 */
package com.hcaptcha.sdk;

public enum HCaptchaSize {
    INVISIBLE, NORMAL, COMPACT
}
