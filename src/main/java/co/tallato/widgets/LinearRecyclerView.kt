/*
 * Gives every instance a vertical LinearLayoutManager with reverse layout off while it is being
 * built, so items stack from top to bottom and no caller has to set a layout manager.
 */
package co.tallato.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that lays its items out in a vertical list without further setup.
 */
open class LinearRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
}
