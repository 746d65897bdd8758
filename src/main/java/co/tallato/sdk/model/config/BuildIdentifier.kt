/*
 * Holds six string values mapped from the JSON keys named in each SerializedName annotation, and
 * all of them are declared non-nullable in Kotlin.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class BuildIdentifier(
        @SerializedName("service")
        val service: String,
        @SerializedName("key")
        val key: String,
        @SerializedName("url")
        val url: String,
        @SerializedName("account")
        val account: String,
        @SerializedName("profile")
        val profile: String,
        @SerializedName("target")
        val target: String
)
