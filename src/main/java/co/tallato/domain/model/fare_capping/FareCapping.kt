package co.tallato.domain.model.fare_capping

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * @param type denotes the type of ticket sold under a caps product
 * @param cycleEndTime a String containing the date and time information for end of the cycle
 * @param currentQuantity the current number of tickets under the given ticket type
 * @param targetQuantity the max number of tickets allowed to be bought for a given sold item
 * @param description the message to be shown to end user which explains the ticketing capping scenario
 * @param moreInfo additional information about the caps product
 * @param organizationName the name of organization denoting the provider of the product type
 * @param cycleStartTime a String containing the date and time information for start of the cycle
 * @param uuid the unique UUID identifying this caps product
 */
@Keep
data class FareCapping(
    val uuid: String,
    val type: String,
    @SerializedName("cycle_start_time") val cycleStartTime: String,
    @SerializedName("cycle_end_time") val cycleEndTime: String,
    @SerializedName("current_quantity") val currentQuantity: Int,
    @SerializedName("target_quantity") val targetQuantity: Int,
    val description: String,
    @SerializedName("more_info") val moreInfo: List<String>,
    @SerializedName("org_name") val organizationName: String
)
