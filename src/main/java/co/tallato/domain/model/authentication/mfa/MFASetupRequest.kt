/*
 * Request body enabling or disabling MFA for a mobile number; authType defaults to SMS.
 */
package co.tallato.domain.model.authentication.mfa

import com.google.gson.annotations.SerializedName

data class MFASetupRequest(
        @SerializedName("mobile_number") val mobileNumber: String,
        @SerializedName("enable_mfa") val enableMFA: Boolean,
        @SerializedName("auth_type") val authType: String = "SMS"
)
