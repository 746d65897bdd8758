/*
 * Holds two security question flags from JSON; absent keys default to false.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

data class SecurityQuestion constructor(
    @SerializedName("block_app_access") val blockAppAccess: Boolean = false,
    @SerializedName("is_enabled") val isEnabled: Boolean = false
)
