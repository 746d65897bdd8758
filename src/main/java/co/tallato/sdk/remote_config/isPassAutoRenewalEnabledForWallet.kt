/*
 * Reads the organization's wallet pass auto-renewal flag on the IO dispatcher and returns default
 * if anything throws.
 */
package co.tallato.sdk.remote_config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RemoteConfigHelper.isPassAutoRenewalEnabledForWallet(organizationUuid: String, default: Boolean): Boolean {
    return withContext(Dispatchers.IO) {
        try {
            // Underscores become hyphens, so a_b is looked up as a-b.
            val uuid = organizationUuid.replace(Regex("_"), "-")

            val enabled = query("enable_pass_auto_renewal_with_wallet", uuid)

            enabled.toBoolean()
        } catch (e: Exception) {
            default
        }
    }
}
