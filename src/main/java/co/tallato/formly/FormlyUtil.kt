/*
 * Renders HTML into a TextView with links that open in a custom tab, and tints layered button
 * backgrounds. setTextViewHTML parses the HTML and swaps each URLSpan for a
 * ClickToWebViewRedirectSpan through makeLinkClickable. It then repeats the swap on the text the
 * TextView holds after auto-linking.
 */
package co.tallato.formly

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import co.tallato.customtabs.CustomTabsActivityHelper
import co.tallato.customtabs.CustomTabsHelper
import co.tallato.customtabs.WebViewFallback
import co.tallato.sam.R
import co.tallato.widgets.util.Util

import kotlin.jvm.JvmStatic

object FormlyUtil {

    /**
     * Gives the new span the URLSpan's range and flags and removes the original, so a tap reaches
     * only the redirect span.
     */
    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val charSequence: CharSequence = strBuilder.subSequence(start, end)
        val title = charSequence.toString()
        val link: String = span.url
        val clickable: ClickableSpan = ClickToWebViewRedirectSpan(link, title)
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    /**
     * Tints only layer 0 of a LayerDrawable, using SRC_ATOP; other drawables are left unchanged.
     */
    @JvmStatic
    fun themeButtonBackground(drawableToTheme: Drawable, color: Int)  {
        if (drawableToTheme is LayerDrawable) {
            val bottomDrawable = drawableToTheme.getDrawable(0)
            bottomDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }
    fun setTextViewHTML(textView: TextView, text: String) {

        // With this mask, setting text makes the TextView run Linkify, which adds URLSpans for
        // plain web addresses, emails and phone numbers.
        textView.setAutoLinkMask(Linkify.ALL)
        textView.setLinksClickable(true)

        val html = SpannableStringBuilder(Util.fromHtml(text))
        for (anchorSpan in html.getSpans(0, html.length, URLSpan::class.java)) {
            makeLinkClickable(html, anchorSpan)
        }
        textView.text = html


        // Reads back the linkified text so that the URLSpans Linkify just added are swapped too.
        val currentText: CharSequence = textView.text
        val spannable = SpannableStringBuilder(currentText)


        val urls: Array<URLSpan> = spannable.getSpans(0, currentText.length, URLSpan::class.java)

        // Replace plain URL spans with spans that open the link in a custom tab
        for (urlSpan in urls) {
            makeLinkClickable(spannable, urlSpan)
        }
        textView.text = spannable
        // ClickableSpans only receive taps once LinkMovementMethod is installed.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private class ClickToWebViewRedirectSpan(private val url: String, private val title: String) : ClickableSpan() {

        /**
         * Acts only in an Activity context; otherwise the tap does nothing. Opens the URL in a
         * custom tab colored with colorPrimary, with URL-bar hiding on and the page title shown.
         */
        override fun onClick(widget: View) {
            if (widget.context is Activity){
                val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(widget.context, R.color.colorPrimary))
                    .enableUrlBarHiding()
                    .setShowTitle(true)
                val intent: CustomTabsIntent = builder.build()
                CustomTabsHelper.addKeepAliveExtra(widget.context, intent.intent)
                CustomTabsActivityHelper.openCustomTab(widget.context, intent,
                    url, WebViewFallback())
            }

        }
    }
}
