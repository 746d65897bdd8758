/*
 * Request body for activating a fare, serialized by Gson with snake_case keys; it nests a
 * ServiceLevel and TransitData, and FareActivationRequestValues pairs it with a fare medium UUID.
 */
package co.tallato.domain.model.activate_fare

import com.google.gson.annotations.SerializedName

data class FareActivationRequestBody(
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("device_identifier") val deviceIdentifier: String,
    @SerializedName("device_type") val deviceType: String,
    @SerializedName("service_level") val serviceLevel: ServiceLevel,
    @SerializedName("transit_data") val transitData: TransitData
)
