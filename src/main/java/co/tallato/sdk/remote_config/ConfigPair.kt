package co.tallato.sdk.remote_config

import com.google.gson.annotations.SerializedName

/**
 * One configuration key and its value, as the server sends and accepts it.
 */
data class ConfigPair(

    @SerializedName("key")
    val key: String,

    @SerializedName("value")
    val value: String
)
