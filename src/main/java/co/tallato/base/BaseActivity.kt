package co.tallato.base

import androidx.appcompat.app.AppCompatActivity
import co.tallato.analytics.AnalyticsPlatformAdapter
import javax.inject.Inject

/**
 * Root of the app's activities. Subclasses inject themselves; the adapter is set by the component.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter
}
