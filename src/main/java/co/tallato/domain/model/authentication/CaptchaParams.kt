/*
 * Holds a captcha output string and a site key, each read by Gson from JSON.
 */
package co.tallato.domain.model.authentication

import com.google.gson.annotations.SerializedName

data class CaptchaParams(
        @SerializedName("captcha_output")
        val captchaOutput: String,
        @SerializedName("hCaptcha_sitekey")
        val siteKey: String
)
