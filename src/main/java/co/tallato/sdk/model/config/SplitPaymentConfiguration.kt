/*
 * Split payment flags from JSON for each flow, plus a maximum payment method count.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * A plain class, unlike its siblings, so equality is by reference.
 */
class SplitPaymentConfiguration constructor(
        @SerializedName("is_allow_pass_purchase") val isAllowPassPurchase: Boolean,
        @SerializedName("is_allow_fare_media_reload") val isAllowFareMediaReload: Boolean,
        @SerializedName("is_allow_fare_media_autoload") val isAllowFareMediaAutoload: Boolean,
        @SerializedName("is_allow_wallet_reload") val isAllowWalletReload: Boolean,
        @SerializedName("max_payment_method") val maxPaymentMethod: Int
)
