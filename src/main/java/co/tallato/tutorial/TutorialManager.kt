/*
 * Each method writes one boolean with apply(). That updates the in-memory preferences at once and
 * saves to disk in the background, so a read right after the call sees the new value. The two key
 * names are fixed, and changing one hides every value saved under the old name.
 */
package co.tallato.tutorial

import android.content.SharedPreferences
import co.tallato.helpers.ConfHelper

/**
 * Keeps the pass tutorial state in the shared preferences: launched is set on each app start and
 * cleared by "Show Me Later"; "Got It" marks the tutorial as shown for good.
 */
class TutorialManager(
    private val confHelper: ConfHelper,
    private val sharedPreferences: SharedPreferences
) {

    fun appLaunched() {
        sharedPreferences.edit().putBoolean(KEY_APP_LAUNCHED, true).apply()
    }

    fun setAppLaunchedFalse() {
        // Stores false instead of removing the key.
        sharedPreferences.edit().putBoolean(KEY_APP_LAUNCHED, false).apply()
    }

    fun setPassTutorialShown() {
        sharedPreferences.edit().putBoolean(KEY_PASS_TUTORIAL_SHOWN, true).apply()
    }

    companion object {
        private const val KEY_APP_LAUNCHED = "tutorial_app_launched"
        private const val KEY_PASS_TUTORIAL_SHOWN = "tutorial_pass_shown"
    }
}
