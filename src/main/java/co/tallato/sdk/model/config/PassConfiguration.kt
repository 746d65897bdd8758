/*
 * Holds settings for how passes are displayed and validated, read from JSON, where each
 * SerializedName annotation maps a snake_case key to its property.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * The three row lists default to empty lists when the class is built in Kotlin without them; the
 * other six properties have no default and must be passed.
 */
data class PassConfiguration(
    @SerializedName("pass_view_row_configuration")
    val passViewRowConfiguration: List<PassViewRowConfiguration> = arrayListOf(),
    @SerializedName("fare_medium_view_row_configuration")
    val fareMediumRowConfiguration: List<PassViewRowConfiguration> = arrayListOf(),
    @SerializedName("unattached_pass_view_row_configuration")
    val unAttachPassRowRowConfiguration: List<PassViewRowConfiguration> = arrayListOf(),
    @SerializedName("barcode_validation")
    val barcodeValidation: BarcodeValidation,
    @SerializedName("photo_validation")
    val photoValidation: PhotoValidation,
    @SerializedName("native_v3_configuration")
    val nativeV3Configuration : NativeV3Configuration,
    @SerializedName("tutorial")
    val tutorialEnabled: Boolean,
    @SerializedName("auto_activation")
    val autoActivation: Boolean,
    @SerializedName("activation_alert")
    val activationAlert: String
){
    companion object{
        /**
         * The backslash keeps the dollar sign literal, so the value starts with a dollar sign
         * instead of forming a Kotlin string template.
         */
        const val EARLIEST_EXPIRATION_TIME = "\$earliest_expiration_time"
    }
}
