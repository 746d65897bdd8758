/*
 * Holds wallet money-loading settings read by Gson from snake_case JSON keys. It groups the load,
 * autoload and threshold configs with calendar autoload entries and balance bounds.
 */
package co.tallato.domain.model.common

import co.tallato.sdk.model.payment_methods.WalletAutoLoadConfig
import co.tallato.sdk.model.payment_methods.WalletAutoLoadThresholdConfig
import co.tallato.sdk.model.payment_methods.WalletLoadMoneyConfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a constructor call that omits one gets null for the configs
 * and 0 for the balance bounds.
 */
data class LoadConfig(

    @SerializedName("load_config")
    @Expose
    val walletLoadMoneyConfig: WalletLoadMoneyConfig? = null,


    @SerializedName("autoload_config")
    @Expose
    val walletAutoLoadConfig: WalletAutoLoadConfig? = null,

    @SerializedName("autoload_threshold_config")
    @Expose
    val walletAutoLoadThresholdConfig: WalletAutoLoadThresholdConfig? = null,

    @SerializedName("autoload_calendar_config")
    @Expose
    val calendarAutoloadConfig: List<CalendarAutoloadConfigItem>? = null,

    @SerializedName("max_wallet_balance")
    @Expose
    val maxWalletBalance: Int? = 0,


    @SerializedName("min_wallet_balance")
    @Expose
    val minWalletBalance: Int? = 0

)

/**
 * Shared constant for the "below" autoload trigger string.
 */
const val AUTOLOAD_TRIGGER_BALANCE_BELOW = "below"
