/*
 * A spinner whose selected position reads as 0 while its click handling runs, then reads as the
 * real selection again.
 */
package co.tallato.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

class CustomSpinnerSelection @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatSpinner(context, attributeSet, defStyle) {

    private var selectionEnabled = true

    override fun getSelectedItemPosition(): Int {
        return if (!selectionEnabled) {
            0
        } else {
            super.getSelectedItemPosition()
        }
    }

    override fun performClick(): Boolean {
        selectionEnabled = false
        // apply resets the flag after the click returns and still passes on the click's result.
        return super.performClick().apply {
            selectionEnabled = true
        }
    }

}
