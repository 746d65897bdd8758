package co.tallato.domain.model.activate_fare

import com.google.gson.annotations.SerializedName

/**
 * Where the rider was when activating; 0.0 for both when the location is unknown.
 */
data class TransitData(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
