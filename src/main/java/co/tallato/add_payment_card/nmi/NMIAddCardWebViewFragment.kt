/*
 * Shows a hosted card-entry web page inside a fragment and turns the page's final URL into an
 * activity result. newInstance packs the page URL, title and a header flag into the fragment
 * arguments, and the web client later rereads that URL to decide which host may receive HTTP auth
 * credentials. Each finished page is checked for a "result" value, and "success" closes the host
 * activity with RESULT_OK. Error callbacks hide the loading state and log. Connectivity callbacks
 * switch between an empty-state error view and a reloaded page.
 */
package co.tallato.add_payment_card.nmi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import co.tallato.sdk.showMaterialDialog
import co.tallato.webview.WebViewFragment
import co.tallato.widgets.emptystateview.EmptyStateLayout

import java.util.Arrays
import java.util.Locale

import kotlin.jvm.JvmStatic

import timber.log.Timber

class NMIAddCardWebViewFragment : WebViewFragment() {

    /**
     * Assigned in onViewCreated, so onOffline and onOnline must not run before that, or the
     * lateinit access throws.
     */
    lateinit var emptyStateLayout: EmptyStateLayout

    companion object {
        @JvmStatic
        fun newInstance(): NMIAddCardWebViewFragment {
            val fragment = NMIAddCardWebViewFragment()
            // The "url" key set here is read again in onReceivedHttpAuthRequest to match the auth
            // host.
            val bundle = Bundle()
            bundle.putString("url", "https://payments.example/nmiform")
            bundle.putString("title", "Add Card")
            bundle.putBoolean("addDefaultHeaders", true)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun applyWebViewSettings(settings: WebSettings) {
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.loadWithOverviewMode = true
        settings.databaseEnabled = true
        settings.useWideViewPort = true
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = true
        settings.setGeolocationEnabled(true)
        settings.javaScriptCanOpenWindowsAutomatically = true
    }

    override fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
                // With the default URL, the parsed host is "payments.example". If the arguments or
                // URL are missing, the right side is null and never equals the non-null host, so
                // the request is cancelled.
                if (host == arguments?.getString("url")?.let { Uri.parse(it).host }) {
                    handler.proceed("<username>", "<password>")
                } else {
                    handler.cancel()
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                Timber.i("URL: %s", url)
                hideLoading()
                // Matches "result" anywhere in the URL, including the path, not only as a query
                // key.
                if (url.contains("result")) {
                    val response = url.split("[=#&?]".toRegex()).toTypedArray()
                    val paymentReturnType = Arrays.asList(*response)
                    var result = "failure"
                    // Takes the token after each "result" token. The last match wins, and
                    // "failure" stays if none is found.
                    for (i in paymentReturnType.indices) {
                        if (paymentReturnType[i] == "result") {
                            result = paymentReturnType[i + 1]
                        }
                    }
                    // Only "success" has a branch. Any other value leaves the page open, and
                    // super.onPageFinished is skipped on this path.
                    when (result.lowercase(Locale.getDefault())) {
                        "success" -> {
                            activity?.run {
                                // Passes back the launching intent's shopping_cart_intent flag,
                                // defaulting to false, so the caller can tell which flow started
                                // the card entry.
                                setResult(Activity.RESULT_OK, Intent().putExtra("shopping_cart_intent",
                                    intent.getBooleanExtra("shopping_cart_intent", false)))
                                finish()
                            }
                        }
                    }
                } else {
                    super.onPageFinished(view, url)
                }
            }

            @Deprecated("Use {@link #onReceivedError(WebView, WebResourceRequest, WebResourceError)\n" + "             * onReceivedError(WebView, WebResourceRequest, WebResourceError)} instead.")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                hideLoading()
                super.onReceivedError(view, errorCode, description, failingUrl)
                Timber.i("onReceivedError() called with: errorCode = [$errorCode], description = [$description], failingUrl = [$failingUrl]")
            }

            /**
             * The user's button in the dialog decides whether the load continues or is cancelled.
             */
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                hideLoading()
                activity?.let {
                    it.showMaterialDialog("",
                        co.tallato.sam.R.string.login_popup_notification_error_ssl_cert_invalid,
                        co.tallato.sam.R.string.continuee,
                        co.tallato.sam.R.string.popup_cancel,
                        0,
                        0,
                        positiveListener = { _, _ -> handler.proceed() },
                        negativeListener = { _, _ -> handler.cancel() })
                }
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                super.onReceivedHttpError(view, request, errorResponse)

                hideLoading()
                Timber.e("onReceivedHttpError() called with: view = [%s], request = [%s], errorResponse = [%s]", view, request, errorResponse)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                hideLoading()
                Timber.e("onReceivedError() called with: view = [ %s ], request = [%s], error = [%s]", view, request, error)
            }

        }
    }

    override fun onOffline() {
        // Replaces the content with an error image plus a title and message taken from string
        // resources.
        emptyStateLayout.showEmpty(co.tallato.sam.R.drawable.error_material, getString(co.tallato.sam.R.string.network_connectivity_error), getString(co.tallato.sam.R.string.network_connectivity_error_message))
    }

    override fun onOnline() {
        emptyStateLayout.showContent()
        // Shows the content again before reloading, so the fresh page is visible.
        loadPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        emptyStateLayout = view.findViewById(co.tallato.sam.R.id.emptyStateLayout)

    }

    /**
     * This layout must contain the emptyStateLayout id that onViewCreated looks up.
     */
    override fun getLayoutRes(): Int {
        return co.tallato.sam.R.layout.fragment_nmi_add_card
    }
}
