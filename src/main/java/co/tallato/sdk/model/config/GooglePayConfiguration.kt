package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * Model to store GooglePay configuration values
 */
data class GooglePayConfiguration(
        @SerializedName("merchant_id") val merchantId:String,
        @SerializedName("gateway") val gateway:String
)
