/*
 * Holds the request body for an autoload call as a mutable data class. Gson maps its properties to
 * snake_case JSON keys, and Parcelize lets it pass between Android components as a Parcelable.
 */
package co.tallato.domain.model.autoload

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import co.tallato.sdk.post_body.Payment

import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and defaults to null, so a caller sets only the fields it needs, and
 * Gson by default leaves null fields out of the JSON. The last key is spelled auto_load_value_id,
 * unlike the other autoload keys.
 */
@Parcelize
data class PostAutoload(
    @SerializedName("payments")
    var payments: List<Payment>? = null,
    @SerializedName("faremedia_id")
    var faremediaId: String? = null,
    @SerializedName("trace_number")
    var traceNumber: String? = null,
    @SerializedName("lat")
    var lat: Double? = null,
    @SerializedName("lon")
    var lon: Double? = null,
    @SerializedName("fulfill_digital_passes")
    var fulfillDigitalPasses: Boolean? = null,
    @SerializedName("process")
    var process: Boolean? = null,
    @SerializedName("save_to_device")
    var saveToDevice: Boolean? = null,
    @SerializedName("autoload_threshold_value")
    var autoloadThresholdValue: Int? = null,
    @SerializedName("autoload_value")
    var autoloadValue: Int? = null,
    @SerializedName("auto_load_value_id")
    var autoloadValueId: Int? = null
) : Parcelable
