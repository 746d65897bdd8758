/*
 * Adds an info toolbar action and a one-time info popup per screen. onViewCreated checks a
 * SharedPreferences flag keyed by the screen name, and the menu callbacks open the same dialog on
 * demand.
 */
package co.tallato.base

import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import co.tallato.sam.R
import javax.inject.Inject

/**
 * Fragment with an info action in the toolbar that opens [showAboutScreenDialog]. With
 * [optionsMenuEnabled] the dialog also opens by itself the first time the screen is shown.
 */
abstract class InfoMenuBaseFragment : BaseMvvmFragment() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    var optionsMenuEnabled: Boolean = false

    /** Key of this screen, used to remember that its info popup was shown. */
    abstract fun getScreenName(): String?

    abstract fun showAboutScreenDialog()

    open fun shouldShowPopupOnFirstOpen(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null screen name skips the first-open popup entirely. For example, the screen name
        // "Profile" gives the key info_popup_shown_Profile.
        val key = "info_popup_shown_" + (getScreenName() ?: return)
        if (optionsMenuEnabled && shouldShowPopupOnFirstOpen() && !sharedPreferences.getBoolean(key, false)) {
            // The flag is written before the dialog shows, so the popup appears at most once per
            // screen even if the user leaves at once. apply writes asynchronously.
            sharedPreferences.edit().putBoolean(key, true).apply()
            showAboutScreenDialog()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.info) {
            showAboutScreenDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
