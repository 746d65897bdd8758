/*
 * Hosts the authentication and account screens in one fragment container. It picks the fragment to
 * show from intent extras, both on first creation and on each new intent. A back press goes first
 * to a visible fragment that implements BackHandler, then pops the back stack, and only when the
 * stack is empty sets result 106. When notifications are enabled in the config, the toolbar shows
 * a bell whose badge reflects unreadNotificationsCount. Callers update that count through
 * onUnreadNotificationsCountChanged, which invalidates the menu so onPrepareOptionsMenu redraws
 * the badge.
 */
package co.tallato.authentication

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import co.tallato.appnotification.NotificationsActivity
import co.tallato.authentication.account_management.AccountManagementFragment
import co.tallato.authentication.change_password.ChangePasswordFragment
import co.tallato.authentication.delete_account.DeleteAccountFragment
import co.tallato.authentication.delete_account.InitDeleteAccountFragment
import co.tallato.authentication.manage_pin.ManagePinFragment
import co.tallato.authentication.signin.SignInFragment
import co.tallato.authentication.voucher_code.VoucherCodeFragment
import co.tallato.base.MasterActivity
import co.tallato.sam.R
import co.tallato.use_tickets.BackHandler
import co.tallato.widgets.util.replaceFragment

class AuthenticationActivity : MasterActivity() {

    /**
     * Deep link url if app launched from deep link flow and showing authentication screen.
     */
    var deepLinkUrl: String? = null
        /**
         * Set from the intent in handleIntent, or re-read in onCreate when the activity is
         * recreated.
         */
        private set

    private var unreadNotificationsCount = 0

    override fun getLayoutRes() = R.layout.activity_authentication

    /**
     * Returns the first visible fragment, in fragment manager order, that implements BackHandler,
     * or null when none does.
     */
    private fun getVisibleBackHandlerFragment(): BackHandler? {
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment.isVisible && fragment is BackHandler) {
                return fragment
            }
        }
        return null
    }

    private fun handleIntent(intent: Intent) {
        val origin = intent.extras?.getString("origin")
        val destination = intent.extras?.getString("destination")
        deepLinkUrl = intent.extras?.getString("deepLinkUrl")
        // A null or unknown screen key falls back to sign-in, the same as a missing key. Only the
        // sign-in screen receives origin and destination.
        val signInFragment: Fragment = if (intent.hasExtra("EXTRA_KEY_DEFAULT_SCREEN")) {
            when (intent.getStringExtra("EXTRA_KEY_DEFAULT_SCREEN")) {
                "CHANGE_PASSWORD" -> ChangePasswordFragment.newInstance()
                "MANAGE_PIN" -> ManagePinFragment.newInstance()
                "ACCOUNT_MANAGEMENT" -> AccountManagementFragment.newInstance()
                "INIT_DELETE_ACCOUNT" -> InitDeleteAccountFragment.newInstance()
                "DELETE_ACCOUNT" -> DeleteAccountFragment.newInstance()
                "VOUCHER_CODE" -> VoucherCodeFragment.newInstance()
                else -> SignInFragment.newInstance(origin, destination)
            }
        } else SignInFragment.newInstance(origin, destination)
        replaceFragment(signInFragment, R.id.fragment)
    }

    override fun useHamburgerMenu() = true

    fun enableOrDisableDrawerHack(enable: Boolean) {
        enableOrDisableDrawer(enable)
    }

    override fun onBackPressed() {
        hideSoftKeyboard()
        val fragment = getVisibleBackHandlerFragment()
        // A handler returning true consumes the press. A false result, or no handler at all, falls
        // through to the handling below.
        if (fragment?.onBackPressed() == true) {
            return
        }
        // Before popping, the drawer is disabled and the title is reset to the sign-in title.
        if (supportFragmentManager.backStackEntryCount > 0) {
            enableOrDisableDrawerHack(false)
            supportActionBar?.title = getString(R.string.sign_in_signin)
            supportFragmentManager.popBackStack()
        } else {
            // Sets result 106 with an empty intent, then passes the press on to the superclass.
            setResult(106, Intent())
            super.onBackPressed()
        }
    }

    override fun useToolbar() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(confHelper.getSettingsMenuScreenTitleFromTheConfig(
            isSignedIn = false,
            isScreen = false,
            param = "authentication"
        ))
        // Only a fresh creation builds the fragment from the intent; a recreated activity keeps its
        // restored fragment.
        if (savedInstanceState == null) {
            this.intent?.let { handleIntent(it) }
        } else {
            // Only the deep link URL is re-read here, since the field is not kept in saved
            // instance state.
            deepLinkUrl = this.intent?.extras?.getString("deepLinkUrl")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (confHelper.isNotificationEnabled()) {
            // The menu is inflated only when notifications are enabled. onPrepareOptionsMenu
            // checks the same flag before it looks up the item.
            menuInflater.inflate(R.menu.menu_use_tickets, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleIntent(it) }
        setIntent(intent)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        if (confHelper.isNotificationEnabled()) {
            menu.findItem(R.id.action_notifications)
                .apply {
                    // The action view is set anew on every prepare, so the badge, icon and click
                    // listener are rebuilt each time the menu is invalidated.
                    setActionView(R.layout.menu_item_notifications_layout)
                    actionView?.let { actionView ->
                        actionView.findViewById<TextView>(R.id.tv_notifications_count)?.let { countView ->
                            countView.backgroundTintList = ColorStateList.valueOf(confHelper.headerThemeAccentColor)
                            // A zero count hides the badge. For a count of 3, the badge shows "3"
                            // and uses the plural string for 3 as its content description.
                            if (unreadNotificationsCount == 0) {
                                countView.visibility = View.GONE
                            } else {
                                val countText = unreadNotificationsCount.toString()
                                countView.visibility = View.VISIBLE
                                countView.contentDescription = countView.resources.getQuantityString(
                                    R.plurals.notifications_count,
                                    unreadNotificationsCount,
                                    unreadNotificationsCount
                                )
                                countView.text = countText
                            }
                        }
                        actionView.findViewById<ImageView?>(R.id.iv_notifications)?.let {
                            it.setImageDrawable(ContextCompat.getDrawable(it.context, R.drawable.ic_bell_filled))
                            it.imageTintList = ColorStateList.valueOf(confHelper.headerThemePrimaryTextColor)
                            it.contentDescription = it.resources.getString(R.string.screen_title_notification)
                        }
                        actionView.setOnClickListener {
                            startActivity(Intent(this@AuthenticationActivity, NotificationsActivity::class.java))
                        }
                    }
                }
        }
        // Returns true without calling super, so the prepared menu is shown.
        return true
    }

    /**
     * Stores the count and invalidates the menu, which makes onPrepareOptionsMenu run again and
     * redraw the badge.
     */
    fun onUnreadNotificationsCountChanged(unreadNotificationsCount: Int) {
        this.unreadNotificationsCount = unreadNotificationsCount
        invalidateOptionsMenu()
    }

    companion object
}
