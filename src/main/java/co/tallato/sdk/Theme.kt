/*
 * Holds a theme's optional identifier and its colour values, read from snake_case JSON keys by
 * Gson and passed between Android components as a Parcelable. Every field may be null.
 */
package co.tallato.sdk

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Theme(@SerializedName("uuid") val uuid: String? = null,
                 @SerializedName("accent_color") val accentColor: String?,
                 @SerializedName("background_color") val backgroundColor: String?,
                 @SerializedName("primary_text_color") val primaryTextColor: String?,
                 @SerializedName("secondary_text_color") val secondaryTextColor: String?) : Parcelable
