/*
 * Gson request body pairing a key_name with an order string.
 */
package co.tallato.sdk.post_body

import com.google.gson.annotations.SerializedName

data class Sort(
    @SerializedName("key_name")
    var keyName: String,

    @SerializedName("order")
    var order: String
)
