package co.tallato.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvpFragment
import co.tallato.mvp.MvpView
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK

/**
 * Shows the "url" argument in a WebView; "addDefaultHeaders" sends the session's Authorization
 * header with the page request.
 */
open class WebViewFragment : BaseMvpFragment<MvpView, WebViewPresenter>(), MvpView {

    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    @JvmField
    var webView: WebView? = null

    override fun getLayoutRes(): Int = R.layout.fragment_webview

    override fun createPresenter() = WebViewPresenter()

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView?.let {
            applyWebViewSettings(it.settings)
            it.webViewClient = getWebViewClient()
        }
        swipeRefreshLayout?.setOnRefreshListener { webView?.reload() }
        loadPage()
    }

    protected open fun applyWebViewSettings(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    protected open fun getWebViewClient(): WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoading()
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            hideLoading()
        }
    }

    fun loadPage() {
        val url = arguments?.getString("url") ?: return
        val headers = HashMap<String, String>()
        if (arguments?.getBoolean("addDefaultHeaders", false) == true) {
            TallatoSDK.SDKUtility.authToken?.let { headers["Authorization"] = "Bearer $it" }
        }
        webView?.loadUrl(url, headers)
    }

    fun showLoading() {
        swipeRefreshLayout?.isRefreshing = true
    }

    fun hideLoading() {
        swipeRefreshLayout?.isRefreshing = false
    }

    fun canGoBack(): Boolean = webView?.canGoBack() == true

    fun goBack() {
        webView?.goBack()
    }

    override fun setAccentThemeColors() {
        swipeRefreshLayout?.setColorSchemeColors(confHelper.dataThemeAccentColor)
    }

    override fun setDataThemeColors() {}

    override fun setBackgroundThemeColors() {}

    companion object {
        @JvmStatic
        fun newInstance(url: String?, title: String?): WebViewFragment {
            val fragment = WebViewFragment()
            fragment.arguments = Bundle().apply {
                putString("url", url)
                putString("title", title)
            }
            return fragment
        }
    }
}
