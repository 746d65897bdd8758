/*
 * Each time the host view's accessibility node is built, the default node info is filled in first.
 * The click action is then added with the given label, which accessibility services can read out
 * for that action.
 */
package co.tallato.sdk

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Gives the view's click action the spoken label [clickActionLabel] ("double tap to ...").
 */
class AccessibilityDelegate(private val clickActionLabel: String) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK, clickActionLabel
            )
        )
    }
}
