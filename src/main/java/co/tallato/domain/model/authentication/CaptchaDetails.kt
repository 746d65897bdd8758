/*
 * Holds a captcha source and its parameters, mapped by Gson from snake_case JSON names.
 */
package co.tallato.domain.model.authentication

import com.google.gson.annotations.SerializedName

data class CaptchaDetails(
        @SerializedName("captcha_source")
        val captchaSource: String,
        @SerializedName("captcha_params")
        val captchaParams: CaptchaParams
)
