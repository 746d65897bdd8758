/*
 * Turns a list of build identifiers into analytics platform instances and drops any identifier
 * whose service it does not recognise.
 */
package co.tallato.analytics

import co.tallato.sdk.model.config.BuildIdentifier

import kotlin.jvm.JvmStatic

object AnalyticsPlatformsFactory {

    private fun createAnalyticsPlatformFromBuildIdentifier(identifier: BuildIdentifier): AnalyticsPlatform? {
        // Only the exact service string "firebase" yields an adapter. Any other value maps to
        // null, which mapNotNull then filters out.
        return when (identifier.service) {
            "firebase" -> FirebaseAnalyticsAdapter()
            else -> null
        }
    }

    @JvmStatic
    fun getAnalyticsPlatforms(buildIdentifiers: List<BuildIdentifier>): List<AnalyticsPlatform> {
        return buildIdentifiers.mapNotNull { createAnalyticsPlatformFromBuildIdentifier(it) }
    }
}
