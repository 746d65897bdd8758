package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * Class to store values for DataScreen items.
 * Implements [Comparable] to sort the items easier.
 */
data class DataScreenItem(
        @SerializedName("label") val label:String,
        @SerializedName("order_number") val orderNumber:Int,
        @SerializedName("key") val key:String) : Comparable<DataScreenItem> {

    /**
     * Compare this object to another [DataScreenItem]
     */
    override fun compareTo(other: DataScreenItem): Int {
        // Orders items by orderNumber; items with equal order numbers compare as equal.
        return orderNumber.compareTo(other.orderNumber)
    }

}
