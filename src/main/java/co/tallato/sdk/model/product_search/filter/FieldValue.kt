/*
 * Holds one filter option read by Gson from snake_case JSON keys, pairing a raw filter value with
 * its display label.
 */
package co.tallato.sdk.model.product_search.filter

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class FieldValue (
        @SerializedName("filter_value")
        val filterValue: String,
        @SerializedName("display_name")
        val displayName: String
):Parcelable
