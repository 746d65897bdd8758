/*
 * Describes the mobile customer setup that Gson maps from JSON: display and sign-in options,
 * feature switches, client and Android settings, scheme strings, social sign-in entries, screen
 * names and a string-keyed label map for fare media.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * Nullable Booleans stay null when their key is absent; because several parameters lack defaults,
 * Gson allocates the object without running the constructor, so the empty mutableListOf() defaults
 * are skipped and absent lists come back null.
 */
data class CustomerMobile(
    @SerializedName("display_name") val displayName: String,
    @SerializedName("identifier") val identifier: String,
    @SerializedName("hacon_sdk_enabled") val isHaconSdkEnabled: Boolean?,
    @SerializedName("biometric_authentication_enabled") val biometricAuthenticationEnabled: Boolean?,
    @SerializedName("location_enabled_webview") val isWebViewLocationEnabled: Boolean?,
    @SerializedName("remote_notification_enabled") val remoteNotificationEnabled: Boolean,
    @SerializedName("authentication_method") val authenticationMethod: String,
    @SerializedName("client") val client: Client,
    @SerializedName("schemes") val schemes: MutableList<String> = mutableListOf(),
    @SerializedName("android") val android: Android,
    @SerializedName("display_signin_logo") val shouldShowLogoInSignin: Boolean,
    @SerializedName("terms_and_conditions") val termsAndConditions: String,
    @SerializedName("social_signin_options") val socialSignInList: MutableList<String> = mutableListOf(),
    @SerializedName("is_new_store_screen") val isNewStoreScreen: Boolean?,
    @SerializedName("faremedia_last_update_label") val fareMediaLastUpdateLabel: Map<String, String>?,
    @SerializedName("info_icon_screen_list") val infoIconScreenList: MutableList<String>,
    @SerializedName("send_locale_to_backend") val sendLocaleToBackend: Boolean
)
