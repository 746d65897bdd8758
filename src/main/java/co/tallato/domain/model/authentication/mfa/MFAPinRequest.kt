/*
 * Request body carrying a mobile number and user UUID, serialized under snake_case keys.
 */
package co.tallato.domain.model.authentication.mfa

import com.google.gson.annotations.SerializedName

data class MFAPinRequest(
        @SerializedName("mobile_number") val mobileNumber: String,
        @SerializedName("user_uuid") val userUuid: String
)
