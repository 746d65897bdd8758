/*
 * One fare event from FareEventListResponse; Gson maps name and description onto fareName and
 * fareDescription, while the mutable isSelected has no JSON key and starts false.
 */
package co.tallato.domain.model.activate_fare

import com.google.gson.annotations.SerializedName

data class FareEventDetail(
    @SerializedName("name") val fareName: String?,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("description") val fareDescription: String?,
    @SerializedName("short_name") val shortName: String?,
    var isSelected: Boolean = false
)
