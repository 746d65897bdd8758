package co.tallato.sdk.remote_config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Should we show the fare media actions on the use screen
 */
suspend fun RemoteConfigHelper.isFareMediaActionsOnUseScreenEnabled(organizationUuid: String, default: Boolean): Boolean {
    return withContext(Dispatchers.IO) {
        try {
            // Underscores become hyphens so the uuid matches the stored form.
            val uuid = organizationUuid.replace(Regex("_"), "-")

            val enabled = query("show_fare_media_actions_on_use_screen", uuid)

            // toBoolean gives true only for "true" in any case; anything else is false, not the
            // default.
            enabled.toBoolean()
        } catch (e: Exception) {
            default
        }
    }
}
