/*
 * Shows one themed spinner per FilterResult and turns spinner choices into a running list of
 * AppliedFilter entries, which it reports through SelectionCallback. setResults loads the rows and
 * recomputes the accessibility focus row. Each StoreFiltersViewHolder builds its spinner adapter,
 * restores the current selection and installs a listener that calls publishOnItemSelected. That
 * method records the choice in selectedPairs, merges it into appliedFilters, logs it to analytics
 * and fires the callback. The clear icon runs clearAppliedFilters, which trims both lists, so
 * changing or clearing a filter can drop every entry recorded after it.
 */
package co.tallato.buy_tickets.filters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.TextView

import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView

import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.databinding.StoreFilterItemBinding
import co.tallato.domain.model.store.filter.FilterResult
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.post_body.AppliedFilter

import java.util.Locale

class StoreFiltersAdapter(val context: Context,
                          val confHelper: ConfHelper,
                          private val analyticsAdapter: AnalyticsPlatformAdapter,
                          private val selectionCallback: SelectionCallback)
    : RecyclerView.Adapter<StoreFiltersAdapter.StoreFiltersViewHolder>() {
    private val results: MutableList<FilterResult> = mutableListOf()
    /**
     * This is the adapter position whose holder sends a focus accessibility event when its spinner
     * fires a selection.
     */
    private var focusPosition: Int = 0

    /**
     * This live list is passed to SelectionCallback as is, not copied, so the receiver sees later
     * changes too. Filled only through setAppliedFilter, it holds at most one entry per
     * filterUuid.
     */
    val appliedFilters: MutableList<AppliedFilter> = mutableListOf()
    /**
     * Holds pairs of filter uuid and value uuid in selection order, with one pair per filter, and
     * is used to ignore a value that is already selected.
     */
    private val selectedPairs: MutableList<Pair<String, String>> = mutableListOf()

    override fun getItemCount() = results.size

    /**
     * The id comes from the uuid's hashCode, so a null uuid gives 0 and all rows without a uuid
     * share that id.
     */
    override fun getItemId(position: Int): Long {
        return results[position].uuid?.hashCode()?.toLong() ?: 0L
    }

    /**
     * Updates every entry with the same filterUuid in place, or appends the filter if none
     * matches. Then, for a category result that already has applied filters, it removes everything
     * after that filter's first entry. For example, with entries for filters a, b and c, choosing
     * again in category b leaves a and the updated b.
     */
    fun setAppliedFilter(filterResult: FilterResult, filter: AppliedFilter) {
        var itemExists = false
        appliedFilters.indices.forEach { i ->
            if (appliedFilters[i].filterUuid == filter.filterUuid) {
                appliedFilters[i].filterValue = filter.filterValue
                appliedFilters[i].value = filter.value
                appliedFilters[i].uuid = filter.uuid
                itemExists = true
            }
        }
        if (!itemExists) {
            appliedFilters.add(filter)
        }
        if (filterResult.appliedFilters != null && filterResult.type.equals("category", true) && !filterResult.appliedFilters.isNullOrEmpty()) {
            appliedFilters.indices.forEach { i ->
                if (appliedFilters[i].filterUuid == filterResult.uuid) {
                    appliedFilters.subList(i + 1, appliedFilters.size).clear()
                    // Because forEach is inline, this return leaves setAppliedFilter entirely
                    // after the first match.
                    return
                }
            }
        }
    }

    /**
     * The focus row is recomputed after the rows are replaced, and it builds on the existing
     * focusPosition rather than starting again from zero.
     */
    fun setResults(filterResults: List<FilterResult>) {
        results.clear()
        results.addAll(filterResults)
        notifyDataSetChanged()
        setNextViewHolderForFocusPosition()
    }

    /**
     * Matches the spinner's selected string against the values without regard to case. If the
     * filter and value pair is already in selectedPairs, nothing is published, so reselecting the
     * current value sends no callback. The placeholder text also sends none, since it matches no
     * value unless it equals one. Otherwise the new pair replaces this filter's earlier pair and
     * drops every later pair, or it is appended when the filter had no pair.
     */
    private fun publishOnItemSelected(view: AdapterView<*>, position: Int, result: FilterResult) {
        val selectedPrimary = view.getItemAtPosition(position) as String
        result.values?.forEach { value ->
            if (value.value.equals(selectedPrimary, true)) {
                val firstValue = result.uuid
                val secondValue = value.uuid
                if (!selectedPairs.contains(Pair.create(firstValue, secondValue))) {
                    var pairPresent = false

                    // The labelled run lets the lambda stop at the first pair of the same filter
                    // and return whether it replaced one.
                    pairPresent = run loop@{
                        selectedPairs.forEachIndexed { index, pair ->
                            if (pair.first == firstValue) {
                                selectedPairs.removeAt(index)
                                selectedPairs.add(index, Pair.create(firstValue, secondValue))
                                selectedPairs.subList(index + 1, selectedPairs.size).clear()
                                return@loop true
                            }
                        }
                        return@loop false
                    }

                    if(!pairPresent){
                        selectedPairs.add(Pair.create(firstValue, secondValue))
                    }
                    setAppliedFilter(result, AppliedFilter("", "", result.uuid, value.uuid, selectedPrimary, result.type, result.name, ""))
                    analyticsAdapter.filterApplied(result.displayName, result.uuid, value.value)
                    selectionCallback.onFilterSelected(appliedFilters)
                }
            }
        }
    }

    /**
     * Drops this filter's pair and every pair after it. For a category, the applied filters from
     * this filter's first entry to the end go too. For other types, only this filter's own entries
     * are removed. Analytics and the callback fire even when nothing matched.
     */
    fun clearAppliedFilters(filterResult: FilterResult) {
        analyticsAdapter.clearFilter()
        run  {
            selectedPairs.forEachIndexed { index, pair ->
                if (pair.first == filterResult.uuid) {
                    selectedPairs.subList(index, selectedPairs.size).clear()
                    return@run
                }
            }
        }
        if (filterResult.type.equals("category", true)) {

            run {
                appliedFilters.indices.forEach { i ->
                    if (appliedFilters[i].filterUuid == filterResult.uuid) {
                        appliedFilters.subList(i, appliedFilters.size).clear()
                        return@run
                    }

                }
            }

        } else {
            appliedFilters.run {
                // filter builds a separate list first, so removing from appliedFilters does not
                // disturb the iteration.
                filter { it.filterUuid == filterResult.uuid }
                        .forEach {
                            remove(it)
                        }
            }
        }
        selectionCallback.onFilterSelected(appliedFilters)
    }

    /**
     * Walks the rows that have no applied filters. Each such category row moves focusPosition to
     * its index, and the first such non-category row adds one to the current value and ends the
     * walk. For example, with rows [category with filters, empty category, empty plain] and a
     * start of 0, it becomes 1 at index 1, then 2 at index 2, and stops.
     */
    private fun setNextViewHolderForFocusPosition() {
        results.indices.forEach { i ->
            if (results[i].appliedFilters.isNullOrEmpty()) {
                if (!results[i].type.equals("category", true)) {
                    focusPosition += 1
                    return
                }
                focusPosition = i
            }
        }
    }

    override fun onBindViewHolder(viewHolder: StoreFiltersViewHolder, position: Int) {
        viewHolder.bind(results[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreFiltersViewHolder {
        val binding = StoreFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreFiltersViewHolder(binding)
    }

    interface SelectionCallback {
        fun onFilterSelected(filters: MutableList<AppliedFilter>)
    }

    inner class StoreFiltersViewHolder(private val binding: StoreFilterItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(filterResult: FilterResult) {
            binding.apply {
                filterResult.displayName?.let {
                    titleText.text = filterResult.displayName?.uppercase(Locale.ROOT)
                }
                titleText.setTextColor(confHelper.backgroundThemePrimaryTextColor)
                // Null values become empty strings, so the indices still line up with
                // filterResult.values.
                val values: MutableList<String> = filterResult.values?.map { it.value ?: "" }?.toMutableList()
                        ?: mutableListOf()
                val placeholderText = filterResult.placeholderText
                if (placeholderText?.isNotEmpty() == true) {
                    values.add(placeholderText.toString())
                }
                val adapter = object : ArrayAdapter<String>(context, R.layout.simple_spinner_item, values) {
                    // Counts only the real values, so the appended placeholder stays out of the
                    // drop-down. The check values.size > count below is how the code tells that a
                    // placeholder exists.
                    override fun getCount() = filterResult.values?.size ?: 0

                    override fun getDropDownView(position: Int,
                                                 convertView: View?,
                                                 parent: ViewGroup): View {
                        val view = super.getDropDownView(position, convertView, parent)
                        with(view.findViewById<CheckedTextView>(R.id.ctv_spinner)) {
                            setTextColor(confHelper.backgroundThemePrimaryTextColor)
                            setBackgroundColor(confHelper.backgroundThemeBackgroundColor)
                        }
                        return view
                    }

                    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                        val view = super.getView(position, convertView, parent)
                        with(view.findViewById<TextView>(R.id.tv_spinner)) {
                            setTextColor(confHelper.backgroundThemePrimaryTextColor)
                        }
                        return view
                    }

                }.run {
                    setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                    this
                }

                spinner.adapter = adapter

                spinner.backgroundTintList = ColorStateList.valueOf(confHelper.backgroundThemePrimaryTextColor)

                // The listener is cleared before the selection is restored below, so a listener
                // left from this holder's previous binding cannot react to it.
                spinner.onItemSelectedListener = null

                // An empty appliedFilters list shows the placeholder. A non-empty list selects the
                // value whose uuid matches the first applied filter, or selects nothing if no uuid
                // matches. A null appliedFilters, or null values, leaves the flag false and falls
                // back to the placeholder.
                var isAppliedFilterMatchPresent = false
                filterResult.appliedFilters?.run appliedFilterResult@ {
                    if (isEmpty()) {
                        isAppliedFilterMatchPresent = true
                        // Index adapter.count is the placeholder's slot in values, so 3 values
                        // plus a placeholder selects index 3.
                        if (values.size > adapter.count) spinner.setSelection(adapter.count, false)
                        return@appliedFilterResult
                    }
                    val appliedFilter = first()
                    val filterValues = filterResult.values ?: return@appliedFilterResult
                    filterValues.forEachIndexed { i, it ->
                        if (it.uuid == appliedFilter.uuid) {
                            spinner.setSelection(i, false)
                        }
                    }
                    isAppliedFilterMatchPresent = true
                }
                if (!isAppliedFilterMatchPresent) {
                    if (values.size > adapter.count) spinner.setSelection(adapter.count, false)
                }

                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        // Only the row at focusPosition announces focus before the selection is
                        // published.
                        if (adapterPosition == focusPosition) {
                            filterContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                        publishOnItemSelected(parent, position, filterResult)
                    }

                    override fun onNothingSelected(view: AdapterView<*>?) {}
                }

                // Clearing goes through the adapter, so both selectedPairs and appliedFilters are
                // trimmed and the callback fires.
                clearIcon.setOnClickListener { clearAppliedFilters(filterResult) }
            }
        }
    }
}
