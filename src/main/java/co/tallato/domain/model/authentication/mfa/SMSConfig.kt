/*
 * Holds SMS one-time-password settings that Gson reads from the expiration_time, otp_length and
 * retry_count keys.
 */
package co.tallato.domain.model.authentication.mfa

import com.google.gson.annotations.SerializedName

data class SMSConfig(@SerializedName("expiration_time") val expirationTime: Int,
                @SerializedName("otp_length") val otpLength: Int,
                @SerializedName("retry_count") val retryCount: Int)
