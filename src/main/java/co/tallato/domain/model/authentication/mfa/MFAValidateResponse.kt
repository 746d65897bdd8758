/*
 * Carries a multi-factor validation reply that Gson fills from JSON keys; each field is nullable,
 * so an absent key yields null.
 */
package co.tallato.domain.model.authentication.mfa

import com.google.gson.annotations.SerializedName

data class MFAValidateResponse (@SerializedName("response_type") val responseType : String?,
                           @SerializedName("status") val status : String?,
                           @SerializedName("message") val message : String?,
                           @SerializedName("oauth_token") val authToken : String?)
