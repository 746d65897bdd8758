/*
 * Builds the common chrome for screens. onCreate injects confHelper, inflates the subclass layout
 * and wraps it in a DrawerLayout when a hamburger menu is wanted and the layout has none.
 * setContentView triggers onContentChanged, which adds the navigation panel to the drawer once,
 * fills it from confHelper's menu items, and binds the toolbar with its colours and home
 * indicator. The home button then opens the drawer or acts as back, and back closes an open drawer
 * first. setNavigationViewCheckedItem rebuilds the rows so the current screen's entry is
 * highlighted.
 */
package co.tallato.base

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import butterknife.ButterKnife
import butterknife.Unbinder
import co.tallato.CustomerMobileApp
import co.tallato.appnotification.NotificationsActivity
import co.tallato.databinding.NavigationMenuItemTemplateBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.showMaterialDialog
import co.tallato.shared.ActionUtil
import co.tallato.widgets.dynamicmenu.MenuItemDrawableLoader
import javax.inject.Inject

/**
 * Base of the screens with the app bar: sets the layout, binds ButterKnife views, sets up the
 * toolbar (hamburger or up arrow) and the notifications action. With the hamburger, the layout sits
 * in a drawer (its own drawer_layout, or one made here) that lists the navigation entries.
 */
abstract class MasterActivity : BaseActivity() {

    @Inject
    lateinit var confHelper: ConfHelper

    /**
     * Released and nulled in onDestroy, so the binding is unbound at most once.
     */
    private var unbinder: Unbinder? = null
    private var drawerLayout: DrawerLayout? = null
    private var masterToolbar: Toolbar? = null
    private var navigationView: LinearLayout? = null

    /** Key of the navigation entry this screen belongs to. */
    var navigationViewCheckedItem: String? = null
        private set

    /** Layout set in onCreate; 0 when the subclass sets its own content view. */
    @LayoutRes
    protected abstract fun getLayoutRes(): Int

    protected open fun useHamburgerMenu(): Boolean = true

    protected open fun useToolbar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before setContentView because setContentView runs onContentChanged,
        // which reads confHelper. For the same reason, a subclass that returns 0 must set its own
        // content only after super.onCreate.
        CustomerMobileApp.component.inject(this)
        if (getLayoutRes() != 0) {
            // Inflated without a parent so it can become the content directly or be placed inside
            // a new drawer.
            val page = layoutInflater.inflate(getLayoutRes(), null)
            setContentView(if (useHamburgerMenu() && page.findViewById<View>(R.id.drawer_layout) == null) {
                // The new DrawerLayout takes the drawer_layout id, so onContentChanged finds it
                // just like one declared in the layout.
                DrawerLayout(this).apply { id = R.id.drawer_layout; addView(page) }
            } else page)
            // Bound after the content is set so the views can be found.
            unbinder = ButterKnife.bind(this)
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        // Looked up on every content change, since the content can be replaced.
        drawerLayout = findViewById(R.id.drawer_layout)
        val drawer = drawerLayout
        // The navigationView check adds the panel only once per activity, even though
        // onContentChanged can run more than once.
        if (useHamburgerMenu() && drawer != null && navigationView == null) {
            navigationView = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                isClickable = true
                setBackgroundColor(confHelper.getNavigationThemeBackgroundColor())
            }
            // Converts 280 dp to pixels: at density 2.0 the panel is 560 px wide. START gravity
            // makes it the start-edge drawer.
            val width = (280 * resources.displayMetrics.density).toInt()
            drawer.addView(navigationView, DrawerLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, GravityCompat.START))
            showNavigationItems()
        }
        // Screens that opt out of the toolbar keep only the drawer setup.
        if (!useToolbar()) return
        val toolbar = findViewById<Toolbar>(R.id.toolbar) ?: return
        // The same toolbar is skipped, so repeated content changes do not reset the action bar.
        if (toolbar === masterToolbar) return
        masterToolbar = toolbar
        toolbar.setBackgroundColor(confHelper.headerThemeBackgroundColor)
        toolbar.setTitleTextColor(confHelper.headerThemePrimaryTextColor)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The home icon is the hamburger only when a drawer exists; otherwise it is the configured
        // up arrow.
        if (useHamburgerMenu() && drawerLayout != null) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
        } else {
            supportActionBar?.setHomeAsUpIndicator(confHelper.upArrowDrawable)
        }
    }

    override fun onDestroy() {
        unbinder?.unbind()
        unbinder = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The notifications action appears only when configuration enables it.
        if (confHelper.isNotificationEnabled()) {
            menuInflater.inflate(R.menu.menu_master, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val drawer = drawerLayout
                // A drawer locked closed by enableOrDisableDrawer(false) makes home act as back;
                // without a drawer, home always acts as back.
                if (useHamburgerMenu() && drawer != null &&
                    drawer.getDrawerLockMode(GravityCompat.START) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                    drawer.openDrawer(GravityCompat.START)
                } else {
                    onBackPressed()
                }
                return true
            }
            R.id.action_notifications -> {
                startActivity(Intent(this, NotificationsActivity::class.java))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val drawer = drawerLayout
        // Back first closes an open drawer, so it takes a second press to leave the screen.
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    fun setNavigationViewCheckedItem(key: String?) {
        navigationViewCheckedItem = key
        showNavigationItems()
    }

    /** One row per navigation entry; the checked entry shows its selected image in the accent colour. */
    private fun showNavigationItems() {
        // Does nothing until onContentChanged has created the panel. The rows are rebuilt from
        // scratch each call, so changing the checked entry leaves no duplicates.
        val list = navigationView ?: return
        list.removeAllViews()
        for (item in confHelper.supportedNavigationMenuItems) {
            // An entry is checked when its action's screen equals navigationViewCheckedItem.
            val checked = item.action?.screen == navigationViewCheckedItem
            val colour = ColorStateList.valueOf(if (checked) confHelper.getNavigationThemeAccentColor()
                else confHelper.getNavigationThemePrimaryTextColor())
            // Inflating with attach true appends each row to the panel in menu order.
            NavigationMenuItemTemplateBinding.inflate(layoutInflater, list, true).apply {
                navigationItemImage.setImageResource(
                    MenuItemDrawableLoader.getDrawableIdRes(if (checked) item.selectedImage else item.unselectedImage))
                navigationItemImage.imageTintList = colour
                navigationItemText.text = item.title
                navigationItemText.setTextColor(colour)
                root.isSelected = checked
                root.setOnClickListener {
                    drawerLayout?.closeDrawer(GravityCompat.START)
                    // The drawer closes first. The intent depends on the entry and the login
                    // state, and nothing starts when ActionUtil returns null.
                    ActionUtil.getActivityIntent(this@MasterActivity, item, TallatoSDK.isLoggedIn())?.let { startActivity(it) }
                }
            }
        }
    }

    fun enableOrDisableDrawer(enable: Boolean) {
        // Locked closed means a swipe cannot open the drawer and the home button falls back to
        // back.
        drawerLayout?.setDrawerLockMode(
            if (enable) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
    }

    fun hideSoftKeyboard() {
        // Falls back to the window's decor view when nothing has focus, so a window token is
        // always available.
        val view: View = currentFocus ?: window.decorView
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Asks before leaving the app; confirming closes every activity of the task. */
    fun showExitDialog() {
        // The cancel button only dismisses the dialog, leaving the screen as it was.
        showMaterialDialog(
            R.string.exit_app_title,
            R.string.exit_app_message,
            R.string.ok,
            R.string.popup_cancel,
            0,
            0,
            true,
            { _, _ -> finishAffinity() },
            { dialog, _ -> dialog.dismiss() }
        )
    }

    @JvmOverloads
    protected open fun setToolbarTitle(title: String?, makeAnnouncement: Boolean = false) {
        // A null title clears the shown title instead of keeping the old one; the announcement is
        // made only for a non-empty title.
        supportActionBar?.title = title ?: ""
        if (makeAnnouncement && !title.isNullOrEmpty()) {
            makeAnnouncementForTitle(title)
        }
    }

    protected fun setToolbarTitle(@StringRes title: Int) {
        // Goes through the String version without an announcement.
        setToolbarTitle(getString(title))
    }

    open fun makeAnnouncementForTitle(title: String) {
        // Does nothing before onContentChanged has bound a toolbar. The toolbar is made focusable
        // and important for accessibility before announcing.
        val toolbar = masterToolbar ?: return
        toolbar.isFocusable = true
        toolbar.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        toolbar.announceForAccessibility(title)
    }
}
