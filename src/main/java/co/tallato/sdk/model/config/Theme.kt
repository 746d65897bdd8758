/*
 * Four theme colors read from JSON as strings; the text color keys map onto primaryColor and
 * secondaryColor.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class Theme constructor(
  @SerializedName("background_color") val backgroundColor: String,
  @SerializedName("primary_text_color") val primaryColor: String,
  @SerializedName("secondary_text_color") val secondaryColor: String,
  @SerializedName("accent_color") val accentColor: String
)
