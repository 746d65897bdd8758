/*
 * Shows a filter as a spinner whose items are the value texts plus a trailing placeholder, which
 * is selected by default but hidden from the drop-down list. On bind it preselects the first
 * applied filter's value, then listens for user choices. Each new choice updates the shared pairs
 * list of filter and value uuids and reports an AppliedFilter to the click callback. The listener
 * is cleared while the selection is set from code.
 */
package co.tallato.buy_tickets.filters.viewholders

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.util.Pair
import co.tallato.databinding.StoreFilterDropDownBinding
import co.tallato.domain.model.store.filter.FilterResult
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.post_body.AppliedFilter
import timber.log.Timber
import java.util.Locale

/**
 * pairs is passed in and mutated here, so its order records which filter was chosen before which.
 */
class FiltersResultDropDownViewHolder(
    private val binding: StoreFilterDropDownBinding,
    private val pairs: ArrayList<Pair<String, String>>,
    private val confHelper: ConfHelper,
    private val filterClickListener: (FilterResult, AppliedFilter, isDeepLinking: Boolean) -> Unit
) : BaseFilterViewHolder(binding.root) {
    override fun bind(filterResult: FilterResult) {
        val bindView = binding.storeFilterItem
        bindView.titleText.text = filterResult.displayName?.uppercase(Locale.ROOT) ?: ""
        bindView.titleText.setTextColor(confHelper.backgroundThemePrimaryTextColor)

        // Null value texts become empty strings, so positions stay aligned with
        // filterResult.values.
        val values = filterResult.values?.map { it.value ?: "" }?.toMutableList() ?: mutableListOf()
        // placeholderText wins over displayName, and the chosen text is appended after every
        // value.
        when {
            filterResult.placeholderText != null -> values.add(filterResult.placeholderText ?: "")
            filterResult.displayName != null -> values.add(filterResult.displayName ?: "")
        }

        val adapter = object :
            ArrayAdapter<String>(bindView.root.context, R.layout.simple_spinner_item, values) {
            // The last entry is the placeholder, kept out of the drop-down list
            override fun getCount(): Int {
                // Example: three values plus a placeholder give a list of four but a count of
                // three, so only positions 0 to 2 are listed.
                return super.getCount() - 1
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent)
                val textView = view.findViewById<TextView>(R.id.ctv_spinner)
                textView?.setTextColor(confHelper.backgroundThemePrimaryTextColor)
                textView?.setBackgroundColor(confHelper.backgroundThemeBackgroundColor)
                return view
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val v = super.getView(position, convertView, parent)
                val textView = v.findViewById<TextView>(R.id.tv_spinner)
                textView?.setTextColor(confHelper.backgroundThemePrimaryTextColor)
                return v
            }
        }
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        bindView.spinner.adapter = adapter
        bindView.spinner.backgroundTintList = ColorStateList.valueOf(confHelper.backgroundThemePrimaryTextColor)
        // Cleared before the selections set from code below, and assigned again only after them.
        bindView.spinner.onItemSelectedListener = null
        // adapter.count equals the placeholder's index, so with three values this selects position
        // 3, the placeholder.
        bindView.spinner.setSelection(adapter.count, false)

        // Value indices match spinner positions because the placeholder is appended after all
        // values.
        filterResult.values?.apply {
            if (!filterResult.appliedFilters.isNullOrEmpty()) {
                val filter = filterResult.appliedFilters?.first()
                for (i in this.indices) {
                    if (this[i].uuid == filter?.uuid) {
                        bindView.spinner.setSelection(i, false)
                    }
                }
            }
        }

        val am = bindView.root.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // With touch exploration on, the first selection event is skipped
        var firstClick = am.isTouchExplorationEnabled
        bindView.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (!firstClick) publishOnItemSelected(parent, position, filterResult)
                else firstClick = false
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                Timber.tag("FilterDropDown").d("onNothingSelected: ")
            }
        }
        // The clear icon is hidden on every bind.
        bindView.clearIcon.visibility = View.GONE
    }

    private fun publishOnItemSelected(view: AdapterView<*>, i: Int, filterResult: FilterResult) {
        // The value is found by its text, compared case-insensitively, not by position.
        val strName = view.getItemAtPosition(i) as String
        filterResult.values?.forEach {
            if (it.value.equals(strName, ignoreCase = true)) {
                val filterUuid = filterResult.uuid
                val valueUuid = it.uuid
                // Choosing the pair already recorded changes nothing, and the callback is not
                // called again.
                if (!pairs.contains(Pair.create(filterUuid, valueUuid))) {
                    val size = pairs.size
                    var needsToAppend = true
                    for (j in 0 until size) {
                        // Replacing an existing entry drops every pair after it: with
                        // [(A,a1),(B,b1),(C,c1)], choosing b2 for B leaves [(A,a1),(B,b2)].
                        if (pairs[j].first == filterUuid) {
                            val oldPair = pairs[j]
                            pairs.remove(oldPair)
                            pairs.add(j, Pair.create(filterUuid, valueUuid))
                            pairs.subList(j + 1, pairs.size).clear()
                            needsToAppend = false
                            break
                        }
                    }
                    // A filter not yet in the list is added at the end.
                    if (needsToAppend) pairs.add(Pair.create(filterUuid, valueUuid))
                    filterClickListener(
                        filterResult,
                        AppliedFilter(
                            "",
                            "",
                            filterResult.uuid,
                            it.uuid,
                            strName,
                            filterResult.type,
                            filterResult.name,
                            ""
                        ),
                        false
                    )
                }
            }
        }
    }
}
