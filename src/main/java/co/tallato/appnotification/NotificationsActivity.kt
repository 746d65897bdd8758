/*
 * Hosts the notification list by setting up the toolbar and navigation selection, then placing a
 * NotificationFragment with a slide-in transition in the fragment container. An "origin" extra is
 * forwarded as a fragment argument only when present.
 */
package co.tallato.appnotification

import android.os.Bundle
import android.transition.Slide

import co.tallato.base.MasterActivity
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

class NotificationsActivity : MasterActivity() {

    override fun getLayoutRes() = R.layout.activity_notification

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavigationViewCheckedItem("settings")

        setToolbarTitle(R.string.screen_title_notification)

        val extras = intent?.extras
        val origin = extras?.getString("origin", null)
        val fragment = NotificationFragment().apply {
            enterTransition = Slide()
            if (origin != null) {
                val args = Bundle()
                args.putString("origin", origin)
                arguments = args
            }
        }
        replaceFragment(fragment, R.id.fragment)
    }

    override fun useHamburgerMenu(): Boolean {
       // The hamburger menu shows only when the launching intent asks for it; no intent or a
       // missing extra gives false.
       return intent?.getBooleanExtra("INTENT_KEY_EXTRA_SHOW_HAMBURGER_MENU", false)?:  false
    }
}
