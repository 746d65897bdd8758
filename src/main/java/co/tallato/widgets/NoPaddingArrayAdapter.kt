/*
 * Removes left and right padding from the view ArrayAdapter builds for the selected item and keeps
 * its top and bottom padding. Dropdown rows come from getDropDownView, which is not overridden, so
 * they keep their padding.
 */
package co.tallato.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes

/**
 * Spinner adapter whose selected view has no start and end padding, so its text lines up with the
 * fields around the spinner.
 */
class NoPaddingArrayAdapter<T>(context: Context, @LayoutRes resource: Int, objects: List<T>) :
    ArrayAdapter<T>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).apply {
            setPadding(0, paddingTop, 0, paddingBottom)
        }
}
