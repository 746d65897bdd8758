package co.tallato.analytics

import android.app.Activity
import android.content.Context

/**
 * Supplies no-op start and stop hooks so a platform only has to implement initialization and the
 * event methods it reports.
 */
abstract class AbstractAnalyticsPlatform : AnalyticsPlatform {
    override fun startAnalyticsPlatforms(activity: Activity){
        // Default implementation - no action needed
    }
    override fun stopAnalyticsPlatforms(context: Context){
        // Default implementation - no action needed
    }
}
