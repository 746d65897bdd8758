/*
 * Gson model for the success, error and warning indicator strings.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class Indicators(
        @SerializedName("success") val success:String,
        @SerializedName("error") val error:String,
        @SerializedName("warning") val warning:String
)
