/*
 * Hosts SelectAgencyFragment in R.id.container. An intent extra decides whether the screen acts as
 * a top level with a hamburger menu and an exit prompt on back.
 */
package co.tallato.select_agency

import android.os.Bundle
import co.tallato.base.MasterActivity
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

class SelectAgencyActivity : MasterActivity() {

    private var showHamburgerMenu = false

    override fun getLayoutRes(): Int =
            R.layout.activity_select_agency

    override fun useHamburgerMenu(): Boolean = showHamburgerMenu

    override fun onBackPressed() {
        // With the menu shown, back asks whether to exit instead of closing this screen.
        if (showHamburgerMenu) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is read before super.onCreate so the flag is set before the base activity's own
        // setup. It defaults to false when the extra is absent.
        showHamburgerMenu = intent.getBooleanExtra("INTENT_KEY_EXTRA_SHOW_HAMBURGER_MENU", false)
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.select_agency_select_agency))
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) replaceFragment(SelectAgencyFragment(), R.id.container)
    }
}
