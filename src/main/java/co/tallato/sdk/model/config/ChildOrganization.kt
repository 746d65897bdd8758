/*
 * Describes an organization record with its names, branding, pass configuration, supported locales
 * and optional Google Pay settings, mapped from snake_case JSON keys.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * The two nullable Booleans let an absent key stay distinct from false, and googlePayConfiguration
 * is the only var, so it alone can be reassigned after construction.
 */
data class ChildOrganization(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("legal_name")
    val legalName: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("short_display_name")
    val shortDisplayName: String,
    @SerializedName("allows_bm_branding")
    val allowsBmBranding: Boolean,
    @SerializedName("multi_passes_activation")
    val multiPassesActivation: Boolean?,
    @SerializedName("abbreviation")
    val abbreviation: String,
    @SerializedName("pass_configuration")
    val passConfiguration: PassConfiguration,
    @SerializedName("supported_locales")
    val supportedLocales: MutableList<SupportedLocale> = mutableListOf(),
    @SerializedName("branding")
    val branding: Branding,
    @SerializedName("is_display_longname_for_od")
    val isDisplayLongNameForOd: Boolean?,
    @SerializedName("google_pay_configuration")
    var googlePayConfiguration: GooglePayConfiguration?
)
