/*
 * Describes one line item of a request body, mapping each property to a snake_case JSON key
 * through Gson's SerializedName.
 */
package co.tallato.sdk.post_body

import co.tallato.sdk.model.subscriptions.InputFields

import com.google.gson.annotations.SerializedName

/**
 * Defaults: qty and price are 0, appliedFilters starts as an empty list rather than null, and
 * reloadingWalletUuid is written under the key wallet_uuid.
 */
data class Item(
        @SerializedName("product_uuid")  var productUuid : String? = null,
        @SerializedName("qty")  var qty : Int = 0,
        @SerializedName("price")  var price: Int = 0,
        @SerializedName("delivery_method") var deliveryMethod : String? = null,
        @SerializedName("attributes")  var attributes : List<Any>? = null,
        @SerializedName("applied_filters") var appliedFilters : List<AppliedFilter>? = mutableListOf(),
        @SerializedName("create_subscription") var createSubscription : Boolean = false,
        @SerializedName("action") var action: String? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("wallet_uuid") var reloadingWalletUuid: String? = null,
        @SerializedName("input_fields") var inputFields: InputFields? = null
)
