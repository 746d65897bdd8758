/*
 * Request body that sets up autoload for a wallet: the amount, the threshold, the on/off flag, the
 * payments and the wallet's uuid, serialized by Gson with snake_case keys.
 */
package co.tallato.domain.model.payments

import co.tallato.sdk.post_body.Payment
import com.google.gson.annotations.SerializedName

/**
 * autoloadValueId is the only nullable field.
 */
data class CreateWalletAutoload(@SerializedName("autoload_value") var autoloadValue: Int,
                           @SerializedName("autoload_threshold_value") var autoloadThresholdValue: Int,
                           @SerializedName("is_enable_auto_load") var isEnableAutoLoad: Boolean,
                           @SerializedName("payments") var payments: List<Payment>,
                           @SerializedName("wallet_uuid") var walletUuid: String,
                           @SerializedName("auto_load_value_id")var  autoloadValueId: Int?)
