/*
 * Sets accessibility properties on views of the ticket screens. announceForAccessibility gives a
 * container one description and stops its children taking focus. The empty-state helper builds
 * that description by walking each layout's text views with textsOf. The third helper installs a
 * delegate that reports a view as not clickable.
 */
package co.tallato.use_tickets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Spoken texts of the ticket screens: a container is read as one text instead of child by child.
 */
object UseTicketsAccessibility {

    @JvmStatic
    fun announceForAccessibility(view: View?, text: String?) {
        view ?: return
        // Marked important so the view gets a node of its own.
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        view.contentDescription = text
        if (view is ViewGroup) {
            view.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
    }

    /**
     * The no-network and signed-out containers are each read as the texts they hold.
     */
    @JvmStatic
    fun announceForAccessibilityEmptyStates(context: Context?, noNetworkLayout: View?, notLoggedInLayout: View?) {
        // A null context leaves both layouts unchanged.
        context ?: return
        announceForAccessibility(noNetworkLayout, noNetworkLayout?.let { textsOf(it) })
        announceForAccessibility(notLoggedInLayout, notLoggedInLayout?.let { textsOf(it) })
    }

    /** Reads the view's description without the "double tap to activate" hint. */
    @JvmStatic
    fun announceAccessibilityWithoutDoubleTapHint(view: View) {
        // Replaces any delegate the view already has; touch clicks still work because only the
        // node reported to accessibility services changes.
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                info.isClickable = false
            }
        })
    }

    private fun textsOf(view: View): String {
        // TextView is tested first, so a Button's own label counts as text.
        if (view is TextView) return view.text?.toString().orEmpty()
        if (view !is ViewGroup) return ""
        // Depth-first in child order, with blank parts dropped: a layout with texts "No network",
        // "" and "Try again" gives "No network. Try again".
        return (0 until view.childCount)
            .map { textsOf(view.getChildAt(it)) }
            .filter { it.isNotBlank() }
            .joinToString(". ")
    }
}
