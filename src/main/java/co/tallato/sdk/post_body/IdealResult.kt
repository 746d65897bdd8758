/*
 * Gson-mapped pair of a redirect result string and an order UUID.
 */
package co.tallato.sdk.post_body

import com.google.gson.annotations.SerializedName

data class IdealResult(
    @SerializedName("redirect_result") val redirectResult: String,
    @SerializedName("order_uuid") val orderUUID: String,
)
