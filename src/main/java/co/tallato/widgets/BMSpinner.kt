/*
 * An AppCompatSpinner that passes each accessibility event to the base class except
 * TYPE_VIEW_SELECTED, which it drops, so selection changes send no such event.
 */
package co.tallato.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.AppCompatSpinner

class BMSpinner @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatSpinner(context, attributeSet, defStyle) {

    override fun sendAccessibilityEvent(eventType: Int) {
        if (eventType != AccessibilityEvent.TYPE_VIEW_SELECTED) {
            super.sendAccessibilityEvent(eventType)
        }
    }
}
