package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * Model to store NFC configuration values
 */
data class NFCConfiguration (
        @SerializedName("is_reader_mode_enabled") val enableNFCReaderMode: Boolean? = true,
        @SerializedName("uses_host_emulation") val usesHostCardEmulation:Boolean,
        @SerializedName("aid") val aid:String,
        @SerializedName("category") val category:String
)
