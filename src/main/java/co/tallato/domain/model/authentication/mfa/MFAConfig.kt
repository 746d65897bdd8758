/*
 * Pairs an otp_type string with its config object, mapped from JSON by Gson.
 */
package co.tallato.domain.model.authentication.mfa

import com.google.gson.annotations.SerializedName

data class MFAConfig(
        @SerializedName("otp_type") val otpType: String,
        @SerializedName("config") val config: SMSConfig
)
