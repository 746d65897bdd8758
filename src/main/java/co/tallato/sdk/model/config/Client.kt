package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * Both ids map from snake_case JSON keys; an absent key yields null.
 */
data class Client(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("organization_id")
    val organizationId: String
)
