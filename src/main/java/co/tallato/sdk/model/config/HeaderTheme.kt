/*
 * Gson model for header colours, each read as a string from the JSON key in its annotation.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * The primary and secondary properties drop the text part of their JSON keys.
 */
data class HeaderTheme(
        @SerializedName("background_color") val backgroundColor:String,
        @SerializedName("primary_text_color") val primaryColor:String,
        @SerializedName("secondary_text_color") val secondaryColor:String,
        @SerializedName("accent_color") val accentColor:String
)
