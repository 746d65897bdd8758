/*
 * Response to an MFA setup call, giving a verification key, auth type, status and message, plus
 * separate mobile and email delivery results read from their own JSON objects.
 */
package co.tallato.domain.model.authentication.mfa

import com.google.gson.annotations.SerializedName

data class MFASetupResponse(
        @SerializedName("verification_key") val verificationKey: String,
        @SerializedName("auth_type") val authType: String,
        @SerializedName("status") val status: String,
        @SerializedName("message") val message: String,
        @SerializedName("mobile_number_delivery") val deliveryTypeMobile: DeliveryTypeMobile,
        @SerializedName("email_delivery") val deliveryTypeEmail: DeliveryTypeEmail)
