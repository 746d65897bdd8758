/*
 * Looks up show_visual_validation_on_use_screen for the organization on the IO dispatcher after
 * rewriting underscores to hyphens, and returns default whenever the lookup or conversion throws.
 */
package co.tallato.sdk.remote_config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Should we show the visual validation option on the Use screen
 */
suspend fun RemoteConfigHelper.isShowVisualValidationOnUseScreenEnabled(organizationUuid: String, default: Boolean): Boolean {
    return withContext(Dispatchers.IO) {
        try {
            val uuid = organizationUuid.replace(Regex("_"), "-")

            val enabled = query("show_visual_validation_on_use_screen", uuid)

            enabled.toBoolean()
        } catch (e: Exception) {
            default
        }
    }
}
