/*
 * Hosts a single web page fragment in a container, built from the intent's extras. onCreate reads
 * the title, url, "toggle" and "pdfsupport" extras. It finishes at once when title or url is
 * missing, and otherwise adds either the PDF-aware fragment or the plain one. Back presses first
 * walk the fragment's page history and only then leave the activity.
 */
package co.tallato.webview

import android.app.ActivityManager
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment

import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.MasterActivity
import co.tallato.domain.model.notification.Notification
import co.tallato.sam.R

import timber.log.Timber

class WebViewActivity : MasterActivity() {

    /**
     * Filled by the component injection in onCreate and used only after that call.
     */
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    /**
     * Set from the "toggle" extra; controls both the hamburger menu and whether a navigation item
     * is checked.
     */
    private var toggleEnabled: Boolean = false

    private var title: String? = null
    private var pdfSupport: Boolean = false
    override fun useHamburgerMenu(): Boolean {
        return toggleEnabled
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_webview
    }

    private fun replaceContainerWithWebViewFragment(url: String) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, getWebViewFragment(url))
                .commit()
    }

    /**
     * With pdfSupport set, url and title are asserted non-null, which holds because onCreate
     * builds the fragment only after checking both.
     */
    protected fun getWebViewFragment(url: String?): Fragment {
        return if (pdfSupport){
            PdfSupportWebViewFragment.newInstance(url!!,title!!)
        }else{
            WebViewFragment.newInstance(url,title)
        }

    }

    override fun onBackPressed() {
        // The container holds whichever fragment onCreate added; both kinds are handled as
        // WebViewFragment here.
        val fragment = supportFragmentManager.findFragmentById(R.id.container) as WebViewFragment?
        if (fragment != null && fragment.canGoBack()) {
            fragment.goBack()
        } else {

            val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // When no page history is left, the first running task is inspected: if this activity
            // is its only and top activity, the default back handling runs, otherwise the activity
            // just finishes.
            val tasks = am.getRunningTasks(10)
            if (tasks[0].numActivities == 1 && tasks[0].topActivity!!.className == WebViewActivity::class.java.name) {
                super.onBackPressed()

            } else {
                finish()

            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so useHamburgerMenu already returns the extra's value during
        // the base class's creation work.
        toggleEnabled = intent.getBooleanExtra("toggle", false)
        super.onCreate(savedInstanceState)

        CustomerMobileApp.component.inject(this)

        title = intent.getStringExtra(EXTRA_TITLE)

        val url: String? = intent.getStringExtra(EXTRA_URL)

        val notification: Notification? = intent.getParcelableExtra<Notification>(EXTRA_NOTIFICATION)

        pdfSupport = intent.getBooleanExtra("pdfsupport", false)

        if (title != null && url != null) {

            Timber.d("Title: %s \nUrl: %s", title, url)

            setToolbarTitle(title)
            setTitle(title)
            // On recreation the fragment manager restores the existing fragment, so adding one
            // again would stack a duplicate.
            if (savedInstanceState == null) {
                replaceContainerWithWebViewFragment(url)
            }

            analyticsPlatformAdapter.webViewPageDisplayed(title!!)

            if (toggleEnabled) {
                setNavigationViewCheckedItem(url)
            }
        } else {
            Timber.e("Webview closed since no url or tite ")
            finish()
        }
    }

    /**
     * Handle options item selected
     *
     *
     * If the user taps the up button, finish the activity.
     *
     * @param item Menu item that was selected
     * @return Whether event was consumed
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
        android.R.id.home -> {
        finish()
        return true
    }
        else -> return super.onOptionsItemSelected(item)
    }
    }

    companion object {

        /**
         * Extra keys callers must use when starting this activity; "toggle" and "pdfsupport" are
         * read as literals instead.
         */
        private val EXTRA_URL = "url"
        private val EXTRA_TITLE = "title"
        private val EXTRA_NOTIFICATION = "notification"

    }
}
