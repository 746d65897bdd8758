/*
 * Hosts the settings screen and relays the elerts report outcome to it. On creation it uses one
 * menu key to check the navigation item and to read the toolbar title from configuration. When the
 * report screen returns with request code 120, it reads the error extras and passes them to the
 * SettingsFragment in R.id.fragment, which shows the result dialog.
 */
package co.tallato.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import co.tallato.base.MasterActivity
import co.tallato.sam.R

class SettingsActivity : MasterActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Result of the elerts report screen
        if (requestCode == 120) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                // A null message below counts as success. A missing code reads as 0 from
                // Bundle.getInt, and the fragment treats 0 as a connection error.
                var errorMessage: String? = null
                var errorStatusCode: Int? = null

                if (intent.extras != null) {
                    errorMessage = intent.extras?.getString("elert_error_message", null)
                }
                if (intent.extras != null) {
                    errorStatusCode = intent.extras?.getInt("elert_error_code")
                }

                (supportFragmentManager.findFragmentById(R.id.fragment) as SettingsFragment)
                    .showElertsDialog(errorMessage == null, errorMessage, errorStatusCode)
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same key selects both the checked navigation item and the configured title.
        val menuScreen: String = "settings"
        setNavigationViewCheckedItem(menuScreen)
        val headerTitle = confHelper.getNavigationMenuScreenTitleFromTheConfig(menuScreen)
        setToolbarTitle(headerTitle)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_settings
    }
}
