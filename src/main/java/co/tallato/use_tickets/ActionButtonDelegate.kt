/*
 * Replaces a view's spoken description with a fixed label and reports the view as a Button.
 */
package co.tallato.use_tickets

import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Makes an action button read [label] (e.g. "Activate 2 tickets") as a button.
 */
class ActionButtonDelegate(private val label: String) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Set after the super call, so these values win over whatever the default node setup
        // filled in.
        info.contentDescription = label
        info.className = Button::class.java.name
    }
}
