/*
 * Holds the data of one order for Gson to turn into JSON, with each property mapped to its
 * snake_case key by @SerializedName. It contains lists of Payment and Item entries, an optional
 * StoredValue, pricing and offer strings, and location coordinates.
 */
package co.tallato.sdk.post_body

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so CreateOrder() yields an empty body. Most strings default to ""
 * and lat/lon to 0.0, so Gson writes those values unless they are replaced. customerUuid,
 * merchantGid and storedValue default to null, which Gson's default settings leave out of the
 * JSON. All properties are var, so callers can fill them in after construction.
 */
data class CreateOrder(
        @SerializedName("customer_uuid")
        var customerUuid: String? = null,
        @SerializedName("merchant_gid")
        var merchantGid: String? = null,
        @SerializedName("payments")
        var payments: List<Payment> = arrayListOf(),
        @SerializedName("process")
        var process: Boolean = false,
        @SerializedName("fulfill_digital_passes")
        var fulfillDigitalPasses: Boolean = false,
        @SerializedName("save_to_device")
        var saveToDevice: Boolean = false,
        @SerializedName("items")
        var items: List<Item>? = arrayListOf(),
        @SerializedName("trace_number")
        var traceNumber: String? = "",
        @SerializedName("lat")
        var lat: Double? = 0.0,
        @SerializedName("lon")
        var lon: Double? = 0.0,
        @SerializedName("payment_type")
        var paymentType: String? = "",
        @SerializedName("delivery_method")
        var deliveryMethod: String? = "",
        @SerializedName("stored_value")
        var storedValue: StoredValue? = null,
        @SerializedName("offer_code")
        var offerCode: String? = "",
        @SerializedName("offer_serve_uuid")
        var offerServeUUID: String? = "",
        @SerializedName("total")
        var total: String? = "",
        @SerializedName("adjusted_price")
        var adjustedPrice: String? = "",
        @SerializedName("discount_serve_uuid")
        var discountServeUuid: String? = "",
        @SerializedName("deep_link_discount_enabled")
        var deepLinkDiscountEnabled: Boolean? = false
)
