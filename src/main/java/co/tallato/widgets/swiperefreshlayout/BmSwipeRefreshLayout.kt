/*
 * Gets ConfHelper injected from the app's component during construction and hands four of its
 * colours to the refresh spinner, which cycles through them in the order given.
 */
package co.tallato.widgets.swiperefreshlayout

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.tallato.CustomerMobileApp
import co.tallato.helpers.ConfHelper
import javax.inject.Inject

/**
 * Pull-to-refresh layout whose spinner takes the configured theme colours.
 */
class BmSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    @Inject
    lateinit var confHelper: ConfHelper

    init {
        // In the layout editor's preview, nothing is injected and the spinner keeps its default
        // colours, so confHelper must not be read there.
        if (!isInEditMode) {
            CustomerMobileApp.component.inject(this)
            setColorSchemeColors(
                confHelper.accentThemeBacgroundColor,
                confHelper.headerThemeAccentColor,
                confHelper.backgroundThemeBackgroundColor,
                confHelper.dataThemeAccentColor
            )
        }
    }
}
