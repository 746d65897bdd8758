/*
 * Holds an offer code's text, uuid, status and timestamps, bound to JSON keys by Gson and
 * Parcelable via Parcelize.
 */
package co.tallato.domain.model.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferCode(
    @SerializedName("time_modified") val timeModified: String? = null,
    @SerializedName("time_created") val timeCreated: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("status") val status: String? = null
) : Parcelable
