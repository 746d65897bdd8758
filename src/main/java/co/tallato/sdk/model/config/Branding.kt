/*
 * Groups the themes and indicators parsed from the branding configuration.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class Branding(
        @SerializedName("themes") val themes: Themes,
        @SerializedName("indicators") val indicators: Indicators)
