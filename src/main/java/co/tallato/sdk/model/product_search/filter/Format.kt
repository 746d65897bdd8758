/*
 * Describes a filter's format as Gson reads it, with both the data type and the limit kept as raw
 * strings.
 */
package co.tallato.sdk.model.product_search.filter

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Format(
        @SerializedName("data_type")
        val dataType: String,
        @SerializedName("limit")
        val limit: String
):Parcelable
