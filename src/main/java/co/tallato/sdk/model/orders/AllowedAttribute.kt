/*
 * Pairs a nullable attribute key with a nullable list of allowed string values; the list is empty
 * by default, and the class is Parcelable.
 */
package co.tallato.sdk.model.orders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AllowedAttribute(
    @SerializedName("key")
    val key: String?,
    @SerializedName("values")
    val values: List<String>? = arrayListOf()
) : Parcelable
