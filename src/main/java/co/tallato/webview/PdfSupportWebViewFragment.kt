/*
 * Shows web pages in a fragment and sends direct PDF links to an embedded Google Drive viewer. The
 * WebViewClient built here drives the loading indicator. onPageStarted shows it and records the
 * current title, and the finish and error callbacks hide it. onPageFinished compares the viewer
 * page's title with the recorded one and reloads a bounded number of times. The retry count
 * carries over between loads until a reload is no longer needed. Instances come from newInstance,
 * whose "url" argument also decides which host gets HTTP auth credentials.
 */
package co.tallato.webview

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import co.tallato.sam.R
import co.tallato.sdk.showMaterialDialog

import timber.log.Timber

class PdfSupportWebViewFragment : WebViewFragment() {

    private var redirectedToViewer: Boolean = false
    /**
     * Counts consecutive viewer reloads and is reset to zero once a finished page no longer needs
     * one.
     */
    private var viewerRetryCount: Int = 0
    /**
     * Title the WebView held when the latest load started, compared in onPageFinished to detect
     * whether the title changed.
     */
    private var pageTitle = ""

    override fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                hideLoading()

                // Reload the viewer while the title is unchanged, up to a limited number of retries
                if (view.title == pageTitle
                        && url.contains("https://drive.google.com/viewerng/viewer?embedded=true&url=")
                        && viewerRetryCount <= 7)
                {
                    // The check lets counts 0 through 7 pass, so a stalled viewer is reloaded at
                    // most eight times in a row; after the eighth reload the count is 8, the check
                    // fails and the else branch resets it for the next document.
                    ++viewerRetryCount
                    view.loadUrl(url)
                } else {
                    viewerRetryCount = 0
                }
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                redirectedToViewer = false

                // Captured before the new page renders, so this is normally the previous page's
                // title; null becomes an empty string to keep the comparison non-null.
                pageTitle = view.title ?: ""

                showLoading()
            }

            /**
             * Older error callback taking an error code; like the request-based overload below, it
             * only logs and hides the loading indicator.
             */
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)

                hideLoading()

                Timber.i("onReceivedError() called with: errorCode = [$errorCode], description = [$description], failingUrl = [$failingUrl]")
            }

            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler, host: String?, realm: String?) {
                // Credentials are given only when the challenging host equals the host parsed from
                // the "url" argument; every other host's challenge is cancelled.
                if (host == arguments?.getString("url")?.let { Uri.parse(it).host }) {
                    handler.proceed("YOUR_HTTP_AUTH_USERNAME", "YOUR_HTTP_AUTH_PASSWORD")
                } else {
                    handler.cancel()
                }
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, response)

                Timber.e("onReceivedHttpError() called with: view = [%s], request = [%s], errorResponse = [%s]", view, request, response)

                hideLoading()
            }


            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
                activity?.let {
                    hideLoading()
                    // The user decides whether to load past the certificate error: the positive
                    // button proceeds and the negative one cancels.
                    it.showMaterialDialog(0, R.string.login_popup_notification_error_ssl_cert_invalid, R.string.continuee, R.string.popup_cancel, positiveListener = { _, _ ->
                        handler?.proceed()
                    }, negativeListener = { _, _ ->
                        handler?.cancel()
                    })
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.endsWith(".pdf") && !url.contains("drive.google.com") && !url.contains("docs.google.com")) {
                    val viewerUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url=$url"
                    // The current load is stopped before the viewer URL is loaded, and returning
                    // true tells the WebView not to go on with the original link.
                    view.stopLoading()
                    view.clearCache(false)
                    view.loadUrl(viewerUrl)
                    redirectedToViewer = true
                    return true
                }
                return false
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
                super.onReceivedError(view, request, e)

                Timber.e("onReceivedError() called with: view = [ %s ], request = [%s], error = [%s]", view, request, e)

                hideLoading()
            }
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(url: String, title: String):PdfSupportWebViewFragment{
            val fragment = PdfSupportWebViewFragment()
            val args = Bundle()
            args.putString("url", url)
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }
}
