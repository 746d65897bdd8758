/*
 * Gson model holding one parent_org config and a list of child_org configs.
 */
package co.tallato.sdk.remote_config

import com.google.gson.annotations.SerializedName

data class RemoteConfig(

    @SerializedName("parent_org")
    val parentOrg: RemoteConfigData,

    @SerializedName("child_org")
    val childOrg: List<RemoteConfigData>
)
