/*
 * Builds a radio button in code for BmRadioGroup. Its size and margins scale with the font scale,
 * its text is centred, it has no radio circle, and its background and text colours come from
 * selectors.
 */
package co.tallato.widgets

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import co.tallato.sam.R
import co.tallato.widgets.util.Util

class BmRadioButton(context: Context) : AppCompatRadioButton(context) {

    init {
        // Example: at font scale 1.5 the button is 72 by 54 dp with 3 dp margins, converted to
        // pixels.
        layoutParams = BmRadioGroup.LayoutParams(Util.dpToPx(resources.configuration.fontScale * 48.0).toInt(), Util.dpToPx(resources.configuration.fontScale * 36.0).toInt())
                .apply {
                    val margin = Util.dpToPx(resources.configuration.fontScale * 2.0).toInt()
                    setMargins(margin, margin, margin, margin)
                }

        gravity = Gravity.CENTER
        // An empty StateListDrawable hides the radio circle, so only the background shows the
        // checked state.
        buttonDrawable = StateListDrawable()
        background = ContextCompat.getDrawable(context, R.drawable.selector_background_radio_button_amount)
        setTextColor(ContextCompat.getColorStateList(context, R.color.selector_text_color_radio_button_amount))
    }

}
