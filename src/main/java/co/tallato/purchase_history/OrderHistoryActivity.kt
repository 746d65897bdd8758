/*
 * Shows the order history screen with the purchase-history layout and no hamburger menu, titling
 * its toolbar from the launching intent.
 */
package co.tallato.purchase_history

import android.os.Bundle

import co.tallato.base.MasterActivity
import co.tallato.sam.R

class OrderHistoryActivity : MasterActivity() {
    private var title: String = ""

    fun getScreenTitle(): String {
        return title
    }

    override fun useHamburgerMenu(): Boolean {
        return false
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_purchase_history
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavigationViewCheckedItem("settings")
        // A missing extras bundle or "title" key gives an empty title, which getScreenTitle then
        // returns.
        title = intent.extras?.getString("title") ?: ""
        setToolbarTitle(title)
    }

}
