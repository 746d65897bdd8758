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
        // Returns 1 only when this orderNumber is greater and -1 otherwise, so it never returns 0
        // and items with equal order numbers each compare as smaller than the other.
        return if (orderNumber > other.orderNumber) 1 else -1
    }

}
