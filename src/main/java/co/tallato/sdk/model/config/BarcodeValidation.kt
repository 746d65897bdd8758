/*
 * Describes how a ticket barcode is produced, as parsed by Gson: its 2D type, payload type,
 * refresh rate, size label and an optional physical size. The companion lists named string values
 * for payload kinds, barcode types and the large size label.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * The first property carries an underscore because a Kotlin identifier cannot begin with a digit.
 * physicalSize stays null when the JSON omits it.
 */
data class BarcodeValidation(
    @SerializedName("2d_barcode_type") val _2dBarcodeType: String,
    @SerializedName("payload_type") val payloadType: String,
    @SerializedName("refresh_rate") val refreshRate: Int,
    @SerializedName("barcode_size") val barcodeSize: String,
    @SerializedName("physical_size") val physicalSize: Int? = null) {

    companion object {
        @Transient const val INIT_PAYLOAD = "INIT Payload"
        @Transient const val ENCRYPTED_PAYLOAD = "ENCRYPTED PAYLOAD"
        @Transient const val ENCRYPTED_PAYLOAD_V2 = "ENCRYPTED_PAYLOAD_V2"
        @Transient const val KAPSCH_PAYLOAD = "KAPSCH PAYLOAD"
        @Transient const val IATA_PAYLOAD = "IATA_PAYLOAD"
        @Transient const val UIC_NL_PAYLOAD = "UIC-NL PAYLOAD"
        @Transient const val PRODUCT_ENCRYPTED_PAYLOAD = "encrypted_payload"
        @Transient const val PRODUCT_UIC_NL_PAYLOAD = "UIC_NL_PAYLOAD"
        @Transient const val IATA = "IATA"
        @Transient const val AZTEC = "AZTEC"
        @Transient const val QR = "QR"
        @Transient const val NONE = "NONE"
        @Transient const val BARCODE_SIZE_LARGE = "large"
    }
}
