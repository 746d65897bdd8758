/*
 * Gson model describing one domain: its type and region plus the URLs of four services.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * Each property is read from the snake_case JSON key named in its annotation.
 */
data class Domain(
        @SerializedName("type") val type:String,
        @SerializedName("region") val region:String,
        @SerializedName("overture_url") val overtureUrl:String,
        @SerializedName("accounts_url") val accountsUrl:String,
        @SerializedName("merchant_web_url") val merchantWebUrl:String,
        @SerializedName("merchant_mobile_url") val merchantMobileUrl:String
)
