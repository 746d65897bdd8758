package co.tallato.sdk

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Used to represent a rider type.
 */
@Parcelize
data class RiderType(
        @SerializedName("uuid")
        val uuid: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("is_default") val default: Boolean) : Parcelable
