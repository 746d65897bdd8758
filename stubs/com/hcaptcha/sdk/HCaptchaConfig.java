/*
 * Stand-in for the hCaptcha Android SDK: the settings of one challenge.
 */
package com.hcaptcha.sdk;

public final class HCaptchaConfig {
    private final String siteKey;
    private final HCaptchaSize size;
    private final String locale;

    private HCaptchaConfig(Builder builder) {
        this.siteKey = builder.siteKey;
        this.size = builder.size;
        this.locale = builder.locale;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getSiteKey() {
        return siteKey;
    }

    public HCaptchaSize getSize() {
        return size;
    }

    public String getLocale() {
        return locale;
    }

    public static final class Builder {
        private String siteKey;
        private HCaptchaSize size = HCaptchaSize.INVISIBLE;
        /**
         * The locale stays null unless it is set, unlike the SDK, whose builder defaults it to the
         * device language.
         */
        private String locale;

        public Builder siteKey(String siteKey) {
            this.siteKey = siteKey;
            return this;
        }

        public Builder size(HCaptchaSize size) {
            this.size = size;
            return this;
        }

        public Builder locale(String locale) {
            this.locale = locale;
            return this;
        }

        public HCaptchaConfig build() {
            return new HCaptchaConfig(this);
        }
    }
}
