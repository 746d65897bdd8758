/*
 * Wraps the otp_configs JSON array as a list of MFAConfig entries.
 */
package co.tallato.domain.model.authentication.mfa

import com.google.gson.annotations.SerializedName

data class MFAConfigResponse(
        @SerializedName("otp_configs") val otpConfigs: List<MFAConfig>
)
