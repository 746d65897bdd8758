/*
 * Models an organization's configuration as a data class whose properties are bound to snake_case
 * JSON keys through Gson's @SerializedName, nesting pass, locale, branding, child-organization,
 * app-rating and deep-link settings.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName
import domain.models.organisation.DeepLinkConfiguration

/**
 * Only appRatingConfiguration is a var, so it alone can be reassigned after construction. When
 * built from Kotlin, omitted list properties default to empty lists, transfer_pass_in_use_ticket
 * to true, and the Elert and connect-app flags to false. isDisplayLongNameForOd and
 * deeplinkConfiguration default to null. multiPassesActivation and appRatingConfiguration are
 * nullable yet have no default, so they must be passed explicitly, even as null.
 */
data class Organization(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("legal_name") val legalName: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("short_display_name") val shortDisplayName: String,
    @SerializedName("allows_bm_branding") val allowsBmBranding: Boolean,
    @SerializedName("multi_passes_activation") val multiPassesActivation: Boolean?,
    @SerializedName("abbreviation") val abbreviation: String,
    @SerializedName("pass_configuration") val passConfiguration: PassConfiguration,
    @SerializedName("supported_locales") val supportedLocales: List<SupportedLocale> = ArrayList(),
    @SerializedName("branding") val branding: Branding,
    @SerializedName("child_organizations")
    val childOrganizations: List<ChildOrganization>? = ArrayList(),
    @SerializedName("fare_medium_card_details")
    val fareMediumCardDetailsList: List<String> = ArrayList(),
    @SerializedName("is_display_longname_for_od")
    val isDisplayLongNameForOd: Boolean? = null,
    @SerializedName("app_rating_configuration")
    var appRatingConfiguration: AppRatingConfig?,
    @SerializedName("transfer_pass_in_use_ticket")
    val enableTransferPassInUseTicket: Boolean? = true,
    @SerializedName("is_elert_sdk_enabled")
    val isElertSdkEnabled: Boolean? = false,
    @SerializedName("is_elert_sdk_enabled_on_tickets_screen")
    val isElertSdkEnabledOnTicketsScreen: Boolean? = false,
    @SerializedName("deeplink_configuration")
    val deeplinkConfiguration: DeepLinkConfiguration? = null,
    @SerializedName("is_connect_app")
    val isConnectApp: Boolean? = false
)
