/*
 * Describes one pass type from JSON, with print-at-home and offline-validity settings; its
 * NativeV3Configuration is parsed by Gson as a nested object.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class SupportedPassType constructor(
    @SerializedName("type") val type: String,
    @SerializedName("print_at_home") val printAtHome: Boolean,
    @SerializedName("days_valid_offline") val daysValidOffline: Int,
    @SerializedName("abbreviated_quantity") val abbreviatedQuantity: String,
    @SerializedName("native_v3_configuration") val nativeV3Configuration: NativeV3Configuration
) {
}
