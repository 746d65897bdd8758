/*
 * Carries paging data from a purchase history reply, mapped by Gson from snake_case keys.
 * Parcelize lets it pass between Android components.
 */
package co.tallato.sdk.model.purchase_history

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Pagination(
        @SerializedName("page")
        val page: Int,
        @SerializedName("per_page")
        val perPage: Int,
        @SerializedName("prev")
        val prev: String,
        @SerializedName("next")
        val next: String
) : Parcelable
