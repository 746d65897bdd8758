/*
 * Models one display row parsed from JSON by Gson: a single item key or a left and right item
 * pair, positioned by row number. The companion lists the key strings those item fields may hold.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a JSON key that is absent leaves row number 0 and empty left
 * and right items.
 */
data class RowType constructor(
  @SerializedName("item")
  var item: String? = null,
  @SerializedName("row_number")
  var rowNumber: Int = 0,
  @SerializedName("left_item")
  val leftItem: String = "",
  @SerializedName("right_item")
  val rightItem: String = ""
) {

  /**
   * Keys are case-sensitive strings; FARE_PRODUCTS and IMAGE are upper-case, the rest lower-case.
   */
  companion object {
    const val ACTIVE_FARE = "active_fare"
    const val AGENCY_IMAGE = "agency_image"
    const val DUMMY = "dummy"
    const val REMAINING_USES = "remaining_uses"
    const val RIDER_TYPE = "rider_type"
    const val ORIGIN_CODE = "origin_code"
    const val DESTINATION_CODE = "destination_code"
    const val ITINERARY_SHORT = "itinerary_short"
    const val EXPIRATION = "expiration"
    const val STORED_VALUE = "stored_value"
    const val FARE_PRODUCTS = "FARE_PRODUCTS"
    const val IMAGE = "IMAGE"
    const val TRANSFER_TIME = "transfer_time"
    const val SERIAL_NUMBER = "serial_number"
    const val PRODUCTS_AVAILABLE = "products_available"
    const val PASS_DISPLAY_NAME = "pass_display_name"
    const val DISPLAY_NAME = "display_name"
    const val PASS_STATUS = "pass_status"
    const val UNATTACHED = "unattached"
    const val LAST_UPDATED = "last_updated"
    const val ABSOLUTE_PASS_DELETION_DATE_TIME = "absolute_pass_deletion_date_time"
    const val RELATIVE_PASS_DELETION_DATE_TIME = "relative_pass_deletion_date_time"
    const val ORIGIN_NAME = "origin_name"
    const val DESTINATION_NAME = "destination_name"
    const val ORIGIN_ZONE = "origin_zone"
    const val DESTINATION_ZONE = "destination_zone"
    const val ZONES = "zones"
    /**
     * These are plain attribute names, distinct from the prefixed origin and destination keys
     * above.
     */
    const val ORIGIN_ATTRIBUTE_NAME = "origin"
    const val DESTINATION_ATTRIBUTE_NAME = "destination"
  }
}
