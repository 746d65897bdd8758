package co.tallato.domain.model.fare_medium

import com.google.gson.annotations.SerializedName

/**
 * Destination fare medium and the passes to move onto it.
 */
data class TransferPassRequestData(
    @SerializedName("to_uuid")
    private val toFareMediumId: String,
    @SerializedName("pass_uuids")
    private val passUUIDList: List<String>
)
