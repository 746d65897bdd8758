/*
 * Payment request body bundling Payment entries, Item line items and an optional Ideal object
 * under snake_case JSON keys.
 */
package co.tallato.sdk.post_body

import com.google.gson.annotations.SerializedName

/**
 * payments and items start as empty mutable lists; discountServeUuid and returnUrl default to
 * empty strings rather than null.
 */
data class MakePayment(
    @SerializedName("payment_type") var paymentType : String? = null,
    @SerializedName("payments") var payments: MutableList<Payment> = mutableListOf(),
    @SerializedName("items") var items: MutableList<Item> = mutableListOf(),
    @SerializedName("ideal") var ideal: Ideal? = null,
    @SerializedName("process") var process : Boolean = false,
    @SerializedName("total") var total : String? = null,
    @SerializedName("discount_serve_uuid") var discountServeUuid : String? = "",
    @SerializedName("deep_link_discount_enabled") var deepLinkDiscountEnabled : Boolean? = false,
    @SerializedName("return_url") var returnUrl : String? = ""
)
