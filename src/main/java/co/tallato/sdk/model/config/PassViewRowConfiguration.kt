/*
 * Holds three RowType values read from JSON; the first two are var and can be reassigned, while
 * the single-item type is fixed.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class PassViewRowConfiguration(
    @SerializedName("double_item_row_type")
    var doubleItemRowType: RowType,
    @SerializedName("origin_destination_item_row_type")
    var originDestinationItemRowType: RowType,
    @SerializedName("single_item_row_type")
    val singleItemRowType: RowType
)
