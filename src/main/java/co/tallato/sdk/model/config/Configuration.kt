/*
 * Holds app configuration flags that Gson reads from JSON, binding each property to its snake_case
 * key and nested options to their own model types.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Gson bypasses the constructor and the defaults apply only
 * when Kotlin code builds the object.
 */
data class Configuration(

    @SerializedName("notification_enabled") val notificationEnabled: Boolean?,
    @SerializedName("purchase_options") val purchaseOptions: PurchaseOptions,
    @SerializedName("security_questions") val securityQuestion: SecurityQuestion,
    @SerializedName("nfc") val nfcConfiguration: NFCConfiguration? = null,
    @SerializedName("use_wording_fare") val useWordingFare: Boolean? = null,
    @SerializedName("use_link_physical_card_string") val useLinkPhysicalCardString: Boolean? = false,
    @SerializedName("faremedia_nickname_mandatory") val isFareMediumNickNameFieldMandatory: Boolean? = false,
)
