/*
 * Holds a latitude, longitude and list of pass UUIDs. Gson serializes them under the keys lat, lon
 * and pass_uuids, and Parcelize lets the object travel between Android components.
 */
package co.tallato.sdk.post_body

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null. By default, Gson leaves null fields out of the JSON.
 */
@Parcelize
data class PostPassActivation(
        @SerializedName("lat") val lat: String? = null,
        @SerializedName("lon") val lon: String? = null,
        @SerializedName("pass_uuids") val passUuids: List<String>? = null
) : Parcelable
