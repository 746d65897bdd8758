/*
 * Carries one wallet autoload setting that Gson reads from or writes as JSON, and that passes
 * between Android components as a Parcelable.
 */
package co.tallato.domain.model.autoload

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Only the two amounts are mutable non-null Ints. The other fields are nullable and read-only, and
 * the amounts' Kotlin names differ from their JSON keys threshold_amount and amount.
 */
@Parcelize
data class WalletCalendarAutoload(
    @SerializedName("threshold_amount")
    var autoloadThresholdValue: Int,
    @SerializedName("amount")
    var autoloadValue: Int,
    @SerializedName("card_uuid")
    val cardUuid: String?,
    @SerializedName("autoload_config_name")
    val autoloadConfigName : String?,
    @SerializedName("autoload_config_value_id")
    val autoloadConfigValueId : Int?,
    @SerializedName("autoload_config_value")
    val autoloadConfigValue : String?,
    @SerializedName("paypal_uuid")
    val paypalUuid: String?) : Parcelable
