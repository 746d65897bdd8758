/*
 * Checks the link fallback path: the Robolectric environment has no Custom Tabs browser, so
 * CustomTabsActivityHelper hands the URL to WebViewFallback, which starts WebViewActivity with the
 * URL in its extra. The second test drives that activity's WebViewClient directly. A PDF URL is
 * taken over and loaded through a document viewer in the same WebView. Any other URL is left for
 * the WebView to load unchanged.
 */
package co.tallato.customtabs

import android.content.Intent
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabsIntent
import co.tallato.sam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomTabsFallbackTest {

    @Test
    fun withoutACustomTabsBrowserTheLinkOpensInTheAppsWebView() {
        val app = RuntimeEnvironment.getApplication()
        val url = "https://help.transit.example/faq"

        // The intent is built with no options, so only the fallback decides where the link goes.
        CustomTabsActivityHelper.openCustomTab(app, CustomTabsIntent.Builder().build(), url, WebViewFallback())

        val started = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals(url, started.getStringExtra(WebViewActivity.extraUrlKey))
    }

    @Test
    fun pdfLinksGoThroughTheViewerAndOtherLinksLoadAsGiven() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra(WebViewActivity.extraUrlKey, "https://help.transit.example/")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        val client = shadowOf(webView).webViewClient

        // True means the client took over this load; lastLoadedUrl then shows what it loaded
        // instead, which is the viewer address with the PDF URL appended unencoded.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://help.transit.example/map.pdf"))
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=https://help.transit.example/map.pdf",
            shadowOf(webView).lastLoadedUrl)
        // False leaves the page to the WebView's own loading, so nothing is rewritten.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://help.transit.example/page.html"))
    }
}
