/*
 * Describes one locale from JSON: its language and country codes, display name, date and time
 * display formats, and whether it is the default choice.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class SupportedLocale constructor(
    @SerializedName("is_default") val isDefault: Boolean,
    @SerializedName("date_display_format") val dateDisplayFormat: String,
    @SerializedName("time_display_format") val timeDisplayFormat: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("language_code") val languageCode: String,
    @SerializedName("country_code") val countryCode: String
)
