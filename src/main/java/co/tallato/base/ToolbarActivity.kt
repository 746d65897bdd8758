/*
 * Base for screens with a themed toolbar. onCreate injects dependencies, inflates the subclass's
 * layout and colours the toolbar and status bar from confHelper before installing the toolbar as
 * the action bar. setToolbarTitle depends on that, since it reads toolbar. onActivityResult
 * handles request code 110 by passing the returned fare or product identifier to
 * BuyTicketsActivity and closing this screen. The MenuClickManager members are fixed defaults that
 * subclasses may override.
 */
package co.tallato.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import co.tallato.CustomerMobileApp
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.widgets.dynamicmenu.MenuClickManager
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

abstract class ToolbarActivity : BaseActivity(), MenuClickManager {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var toolbar: Toolbar

    /**
     * Nullable because the layout may have no view with id coordinatorLayout; the status bar
     * colour is then skipped.
     */
    private var coordinatorLayout: CoordinatorLayout? = null

    @Inject
    lateinit var confHelper: ConfHelper

    /**
     * Adjusted [MenuClickManager] for base toolbar activities
     */
    override fun shouldUseTaskStack(): Boolean = true
    override fun getAttachedActivity(): Activity = this
    override fun onLogInInitiated() {}
    override fun onLogOutInitiated() {}
    override fun onMenuItemClicked(item: MenuItem): Boolean = false
    override fun onActionSheetClicked(action: String) {}
    override fun onWebViewItemRequiresConnection(): Boolean = false

    @LayoutRes
    protected abstract fun getLayoutRes(): Int

    /**
     * Returns null when json is null, is not valid JSON, or lacks the key, because getString
     * throws JSONException for a missing key.
     */
    private fun getValueFromJson(key: String, json: String?): String? {
        json ?: return null
        return try {
            JSONObject(json).getString(key)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The toolbar is made focusable and important for accessibility before the announcement, so
     * screen readers speak the title.
     */
    open fun makeAnnouncementForTitle(title: String) {
        toolbar.apply {
            isFocusable = true
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }.announceForAccessibility(title)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult() called with: requestCode = [$requestCode], resultCode = [$resultCode], data = [$data]")

        // Result of the Hacon ticket purchase flow
        if (requestCode == 110) {
            if (resultCode == RESULT_OK) {
                Timber.d("Hacon BuyTickets Callback")
                val intent = Intent(this, BuyTicketsActivity::class.java)
                val serviceLevel = data?.extras?.getString("serviceLevel")
                // A missing serviceLevel, or one containing "buyPass", goes to the else branch.
                // For example, {"fare_id":"7"} has no product_uuid text, so "7" is parsed out as
                // fare_id. A string with neither key is passed whole as product_uuid.
                if (serviceLevel != null && !serviceLevel.contains("buyPass")) {
                    serviceLevel.run {
                        when {
                            contains("product_uuid") -> intent.putExtra("product_uuid", getValueFromJson("product_uuid", this))
                            contains("fare_id") -> intent.putExtra("fare_id", getValueFromJson("fare_id", this))
                            else -> intent.putExtra("product_uuid", this)
                        }
                    }
                } else {
                    // fare_id wins, and product_uuid is read only when fare_id is absent; run
                    // returns the Intent, so the elvis operator sees null only when the extra is
                    // missing.
                    data?.extras?.getString("fare_id")?.run {
                        intent.putExtra("fare_id", this)
                    } ?: data?.extras?.getString("product_uuid")?.run {
                        intent.putExtra("product_uuid", this)
                    }
                }

                // The next screen starts before this one finishes; any result other than RESULT_OK
                // just finishes.
                startActivity(intent)
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                finish()
            } else {
                finish()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomerMobileApp.component.inject(this)
        // The layout must contain a Toolbar with id toolbar, or the toolbar assignment below
        // fails.
        setContentView(getLayoutRes())

        coordinatorLayout = findViewById(R.id.coordinatorLayout)
        toolbar = findViewById(R.id.toolbar)
        toolbar.setBackgroundColor(confHelper.headerThemeBackgroundColor)
        toolbar.setTitleTextColor(confHelper.headerThemePrimaryTextColor)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(confHelper.upArrowDrawable)

        coordinatorLayout?.setStatusBarBackgroundColor(confHelper.statusBarColor)
    }

    protected open fun setToolbarTitle(title: String?) {
        supportActionBar?.title = title ?: ""

        // A null or empty title clears the action bar title without an announcement.
        if (title.isNullOrEmpty().not()) {
            makeAnnouncementForTitle(title!!)
        }
    }
}
