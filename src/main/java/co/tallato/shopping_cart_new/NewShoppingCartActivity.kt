/*
 * Shows the shopping cart screen and sends the back press to the trip planner, to the store screen
 * or to the usual back handling, depending on the launch extras read in onCreate. If both extras
 * are true, the trip planner wins.
 */
package co.tallato.shopping_cart_new

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.ToolbarActivity
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.widgets.dynamicmenu.MenuClickManager
import co.tallato.widgets.util.Util

class NewShoppingCartActivity : ToolbarActivity() {
    private var fromHacon: Boolean = false
    private var fromDeepLink: Boolean = false

    override fun getLayoutRes(): Int {
        return R.layout.activity_new_shopping_cart
    }

    private fun startHaconActivity(launchIntent: Intent) {
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // Results come back under request code 110, and onActivityResult below only passes them on
        // to the superclass.
        startActivityForResult(launchIntent, 110)
    }

    private fun startHaconTripPlannerScreen() {
        val intent = Intent()
        try {
            // Hacon classes are looked up by name at runtime.
            intent.setClass(this, Class.forName("co.tallato.hacon.HaconActivity"))

            // getInstance is invoked with a null receiver, so it must be static; the activity
            // itself is passed as the MenuClickManager.
            val menuProviderClass = Class.forName("co.tallato.hacon.MenuProvider")
            val method = menuProviderClass.getMethod("getInstance", Int::class.javaObjectType, ConfHelper::class.java, MenuClickManager::class.java, AnalyticsPlatformAdapter::class.java)
            val navMenu = menuProviderClass.cast(method.invoke(null, Util.navigationDrawerWidth(Util.getActionBarHeight(this)), confHelper, this, analyticsPlatformAdapter))

            intent.putExtra("de.hafas.app.menu.drawer", navMenu as Parcelable)
            intent.setAction("de.hafas.android.ACTION_SHOW_CONNECTION")
            startHaconActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startStoreScreen() {
        startActivity(Intent(this, BuyTicketsActivity::class.java))
        // Finishing here keeps this cart out of the back stack behind the store screen.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.screen_title_shopping_cart))

        fromHacon = intent.getBooleanExtra("fromHacon", false)
        fromDeepLink = intent.getBooleanExtra("fromDeepLink", false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (fromHacon) {
            startHaconTripPlannerScreen()
        } else if (fromDeepLink) {
            startStoreScreen()
        } else {
            super.onBackPressed()
        }
    }
}
