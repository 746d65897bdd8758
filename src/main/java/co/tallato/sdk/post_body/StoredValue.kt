/*
 * Gson request body pairing a faremedia_id string with an integer amount.
 */
package co.tallato.sdk.post_body

import com.google.gson.annotations.SerializedName

data class StoredValue(
    @SerializedName("faremedia_id")
    var faremediaId: String,

    @SerializedName("amount")
    var amount: Int
)
