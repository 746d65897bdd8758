/*
 * Blanks both the description and the text of a view's accessibility node, so nothing is spoken
 * for it until another delegate is set.
 */
package co.tallato.use_tickets

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Clears the button's spoken label, so a following ActionButtonDelegate's label is read anew.
 */
class EmptyStringDelegate : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.contentDescription = ""
        info.text = ""
    }
}
