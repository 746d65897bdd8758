/*
 * Subscriptions screen built on MasterActivity. It highlights the "subscriptions" navigation item
 * and shows a toolbar title read from the launching intent.
 */
package co.tallato.subscriptions

import android.os.Bundle

import co.tallato.base.MasterActivity
import co.tallato.sam.R

class ListSubscriptionsActivity : MasterActivity() {

    /**
     * Readable from outside but set only in onCreate. It stays empty when the intent has no
     * "title" extra.
     */
    var screenTitle = ""
        private set


    override fun getLayoutRes(): Int = R.layout.activity_subscriptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavigationViewCheckedItem("subscriptions")
        val extras = intent?.extras
        screenTitle = extras?.getString("title") ?: ""
        setToolbarTitle(screenTitle, true)
    }

    override fun useHamburgerMenu(): Boolean = false
}
