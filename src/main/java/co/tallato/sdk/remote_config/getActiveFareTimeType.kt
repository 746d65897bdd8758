package co.tallato.sdk.remote_config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the active fare time type configured for the organization, falling back to [default]
 * when it can't be read.
 */
suspend fun RemoteConfigHelper.getActiveFareTimeType(organizationUuid: String, default: String): String {
    return withContext(Dispatchers.IO) {
        try {
            // Stored configs are keyed by hyphenated uuids, so underscores in the caller's id are
            // turned into hyphens before the lookup.
            val uuid = organizationUuid.replace(Regex("_"), "-")

            val activeFareTimeType = query("active_fare_time_type", uuid)

            activeFareTimeType.toString()
        } catch (e: Exception) {
            // Any failure during the query, including one thrown by it, yields the caller's
            // default.
            default
        }
    }
}
