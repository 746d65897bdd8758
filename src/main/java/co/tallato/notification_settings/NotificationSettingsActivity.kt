/*
 * Hosts NotificationSettingsFragment under a toolbar whose title comes from the launching Intent.
 */
package co.tallato.notification_settings

import android.os.Bundle
import android.transition.Slide
import co.tallato.base.ToolbarActivity
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

class NotificationSettingsActivity : ToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extras bundle or a missing "title" key leaves the toolbar title empty.
        val title = intent.extras?.getString("title") ?: ""
        setToolbarTitle(title)
        // After recreation the FragmentManager restores the existing fragment, so a new one is
        // added only on first creation to avoid duplicates.
        if (savedInstanceState == null) {
            val orderFragment = NotificationSettingsFragment().apply {
                enterTransition = Slide()
            }
            replaceFragment(
                orderFragment,
                R.id.fragment
            )
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_notification
}
