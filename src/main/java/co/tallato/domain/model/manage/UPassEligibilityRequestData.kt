/*
 * Pairs a fare media UUID with a registration code serialized under "invite_code".
 */
package co.tallato.domain.model.manage

import com.google.gson.annotations.SerializedName

data class UPassEligibilityRequestData(
    @SerializedName("faremedia_uuid")
    val fareMediaUuid: String,

    @SerializedName("invite_code")
    val registrationCode: String
)
