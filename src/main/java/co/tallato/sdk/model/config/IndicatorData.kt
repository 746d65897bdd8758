/*
 * Mutable Gson model holding optional header, center and footer text, each defaulting to null.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IndicatorData (
                        @field:Expose @SerializedName("header") var header: String? = null,
                        @field:Expose @SerializedName("center") var center: String? = null,
                        @field:Expose @SerializedName("footer") var footer: String? = null)
