/*
 * Top-level configuration model where only organization is required, while errors defaults to an
 * empty list and the other fields default to null when omitted.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class Conf(
        @SerializedName("errors")
        val errors: List<Any> = mutableListOf(),
        @SerializedName("domain")
        val domain: Domain? = null,
        @SerializedName("organization")
        val organization: Organization,
        @SerializedName("clients")
        val clients: Clients? = null,
        @SerializedName("configuration")
        val configuration: Configuration? = null
)
