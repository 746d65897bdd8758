/*
 * Wraps the customer_mobile JSON object as a required CustomerMobile value.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class Clients(
    @SerializedName("customer_mobile")
    val customerMobile: CustomerMobile
)
