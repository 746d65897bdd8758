/*
 * Gson model of one organization's config: its uuid, a legacy uuid, and two ConfigPair lists read
 * from separate JSON keys.
 */
package co.tallato.sdk.remote_config

import com.google.gson.annotations.SerializedName

data class RemoteConfigData(

    @SerializedName("organization_uuid")
    val organizationUuid: String,

    @SerializedName("legacy_organization_uuid")
    val legacyOrganizationUuid: String,

    @SerializedName("organization_config")
    val organizationConfig: List<ConfigPair>,

    @SerializedName("organization_client_config")
    val organizationClientConfig: List<ConfigPair>
)
