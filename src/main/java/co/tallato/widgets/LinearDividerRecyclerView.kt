/*
 * A LinearRecyclerView that adds a vertical DividerItemDecoration once, at construction.
 */
package co.tallato.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Vertical list with a divider line between its items.
 */
class LinearDividerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearRecyclerView(context, attrs, defStyleAttr) {

    init {
        // DividerItemDecoration takes its drawable from the theme's android.R.attr.listDivider;
        // another decoration added later draws alongside this one rather than replacing it.
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }
}
