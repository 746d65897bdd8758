/*
 * Service level nested in FareActivationRequestBody; both name and uuid may be null.
 */
package co.tallato.domain.model.activate_fare

import com.google.gson.annotations.SerializedName

data class ServiceLevel(
    @SerializedName("name") val name: String?,
    @SerializedName("uuid") val uuid: String?
)
