/*
 * Fills an AbstractMenuGroupHolder's menuItemList from the given view and clears it again on
 * unbind; a second unbind throws.
 */
package co.tallato.widgets.dynamicmenu

import android.view.View

import butterknife.Unbinder
import butterknife.internal.Utils

import co.tallato.sam.R
import co.tallato.widgets.LinearDividerRecyclerView

open class `AbstractMenuGroupAdapter$AbstractMenuGroupHolder_ViewBinding`(target: AbstractMenuGroupAdapter.AbstractMenuGroupHolder,
                                          view: View) : Unbinder {
    private var target: AbstractMenuGroupAdapter.AbstractMenuGroupHolder? = target

    init {
        // The lookup is optional, so menuItemList stays null when the view has no
        // dynamicMenuItemRecyclerView.
        target.menuItemList = Utils.findOptionalViewAsType(view, R.id.dynamicMenuItemRecyclerView,
                "field 'menuItemList'", LinearDividerRecyclerView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.menuItemList = null
    }
}
