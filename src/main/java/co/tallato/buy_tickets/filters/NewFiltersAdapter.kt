/*
 * Feeds a RecyclerView of FilterResult rows and picks one of four view holders for each row from
 * the result's type and filterType. getItemViewType turns each row into a code from 0 to 3.
 * onCreateViewHolder maps that code to a binding and a holder, and onBindViewHolder passes the
 * row's FilterResult to that holder's bind. Value clicks go out through filterClickListener, and
 * the applied-filter row reports clears through clearFilterListener.
 */
package co.tallato.buy_tickets.filters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView

import co.tallato.buy_tickets.filters.viewholders.AppliedFilterViewHolder
import co.tallato.buy_tickets.filters.viewholders.BaseFilterViewHolder
import co.tallato.buy_tickets.filters.viewholders.ChipsViewHolder
import co.tallato.buy_tickets.filters.viewholders.FiltersResultDropDownViewHolder
import co.tallato.buy_tickets.filters.viewholders.FiltersResultListViewHolder
import co.tallato.databinding.FragmentNewStoreFilterBinding
import co.tallato.databinding.NewFiltersAdapterItemBinding
import co.tallato.databinding.StoreFilterChipItemBinding
import co.tallato.databinding.StoreFilterDropDownBinding
import co.tallato.domain.model.store.filter.FilterResult
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.post_body.AppliedFilter

class NewFiltersAdapter(private val confHelper: ConfHelper,
                        filterFilterResultList: List<FilterResult>,
                        private val filterClickListener: (result: FilterResult, appliedFilter: AppliedFilter, isRemove: Boolean) -> Unit,
                        private val clearFilterListener: () -> Unit)
    : RecyclerView.Adapter<BaseFilterViewHolder>() {
    private val filterResults = filterFilterResultList
    /**
     * A single list is handed to every drop-down holder this adapter creates, so any change one
     * holder makes to it is seen by all of them.
     */
    private val selectedValues = ArrayList<Pair<String, String>>()

    override fun getItemCount(): Int {
        return filterResults.size
    }

    /**
     * Codes are 0 for list, 1 for drop-down, 2 for the applied-filter row and 3 for chips, the
     * default. A category list becomes 2 only when its appliedFilters is non-null, there are at
     * least two results and it is not the last row. For example, with three results, a category
     * list with applied filters gives 2 at position 0 but 0 at position 2. A category with any
     * other filterType, or a non-category that is not a dropdown, stays 3.
     */
    override fun getItemViewType(position: Int): Int {
        var returningValue = 3
        if (filterResults[position].type == "category") {
            if (filterResults[position].filterType == "list") {
                returningValue = if (filterResults[position].appliedFilters != null && filterResults.size > 1 && filterResults.size != position + 1) {
                    2
                } else {
                    0
                }
            }
            else{
                if (filterResults[position].filterType == "dropdown") {
                    returningValue = 1
                }
            }
        }
        else{
            if (filterResults[position].filterType == "dropdown") {
                returningValue = 1
            }
        }
        return returningValue
    }

    override fun onBindViewHolder(holder: BaseFilterViewHolder, position: Int) {
        holder.bind(filterResults[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFilterViewHolder {
        // These branches must stay in step with the codes from getItemViewType, and any other code
        // falls through to the chips holder.
        return when (viewType) {
            0 -> {
                FragmentNewStoreFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    FiltersResultListViewHolder(this, filterClickListener)
                }
            }
            1 -> {
                StoreFilterDropDownBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    FiltersResultDropDownViewHolder(this, selectedValues, confHelper, filterClickListener)
                }
            }
            2 -> {
                NewFiltersAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    AppliedFilterViewHolder(this, clearFilterListener)
                }
            }
            else -> {
                StoreFilterChipItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    ChipsViewHolder(this, confHelper, filterClickListener)
                }
            }
        }
    }

    companion object
}
