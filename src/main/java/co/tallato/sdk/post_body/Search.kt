/*
 * Gson request body holding uuid strings; the list defaults to empty.
 */
package co.tallato.sdk.post_body

import com.google.gson.annotations.SerializedName

data class Search(
    @SerializedName("uuid")
    var uuid: List<String> = arrayListOf()
)
