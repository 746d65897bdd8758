/*
 * Shows the system splash screen and prepares app state, then hands off to UseTicketsActivity.
 * onCreate runs a fixed sequence: it installs the splash and injects the fields. It then notifies
 * the tutorial manager of a launch, reports accessibility and language state to analytics, and
 * performs a pending SDK logout if one is flagged. Finally it starts UseTicketsActivity and
 * finishes itself.
 */
package co.tallato.splash

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.accessibility.AccessibilityManager

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import co.tallato.AssetParser
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseActivity
import co.tallato.helpers.RxUtils
import co.tallato.sdk.TallatoSDK
import co.tallato.tutorial.TutorialManager
import co.tallato.use_tickets.UseTicketsActivity

import javax.inject.Inject

class SplashScreenActivity : BaseActivity() {

    @Inject
    lateinit var assetParser: AssetParser
    @Inject
    lateinit var rxUtils: RxUtils
    @Inject
    lateinit var tutorialManager: TutorialManager

    private fun startAnalytics() {

        val config: Configuration = resources.configuration
        val am = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // True when accessibility is enabled at all or when touch exploration is on.
        val talkBackEnable = am.isEnabled || am.isTouchExplorationEnabled

        // Sent as fontScaleEnabled: 1 when talkBackEnable is true, otherwise 0, so touch
        // exploration alone gives 1.
        val fontScaleEnabled = if (talkBackEnable) 1 else 0
        val fontScale =  config.fontScale.toDouble()

        val appLanguage =
            try {
                config.locales[0].displayLanguage
            } catch (e: Exception) {
                ""
            }

        analyticsPlatformAdapter.accessibilityState(
            fontScaleEnabled,
            fontScale,
            appLanguage
        )
    }

    @Suppress("COMPATIBILITY")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate so its theme takes effect.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // Injection must happen before tutorialManager is used below, or the lateinit access
        // throws.
        CustomerMobileApp.component.inject(this)
        tutorialManager.appLaunched()
        startAnalytics()
        // Clears a flagged logout before the next screen starts.
        if(TallatoSDK.isAwaitingLogout(applicationContext))
        {
            TallatoSDK.logout(applicationContext)
        }
        val intent = Intent(this, UseTicketsActivity::class.java)
        startActivity(intent)
        // Removes the splash from the back stack, so Back from UseTicketsActivity does not return
        // here.
        finish()
    }
}
