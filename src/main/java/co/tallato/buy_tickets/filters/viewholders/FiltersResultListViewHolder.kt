package co.tallato.buy_tickets.filters.viewholders

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import co.tallato.buy_tickets.filters.SecondaryFilterAdapter
import co.tallato.databinding.FragmentNewStoreFilterBinding
import co.tallato.domain.model.store.filter.FilterResult
import co.tallato.sdk.post_body.AppliedFilter

/**
 * View holder used to display the values of a filter option as a grid.
 *
 * @see [FragmentNewStoreFilterBinding] for layout used in the view holder
 *
 * @param binding Binding reference of layout
 * @param filterClickListener Click listener for when user selects one of the filter option value
 */

class FiltersResultListViewHolder(private val binding: FragmentNewStoreFilterBinding,
                                  private val filterClickListener:
                                  (FilterResult, AppliedFilter, Boolean) -> Unit):
    BaseFilterViewHolder(binding.root){

   override fun bind(filterResult: FilterResult) {
        binding.emptyStateLayout.showContent()
        // With null values nothing is bound beyond showing the content state; the grid keeps
        // whatever adapter it had.
        filterResult.values?.let {
                // Each tapped value is wrapped in an AppliedFilter built from this filter's
                // metadata and the value's uuid. isHasNext tells the listener whether the value
                // leads to further filter options.
                val secondaryFilterAdapter = SecondaryFilterAdapter(it) {
                    filterClickListener.invoke(
                            filterResult, AppliedFilter("", "",
                            longName = filterResult.displayName,
                            shortName = filterResult.name,
                            type = filterResult.type,
                            filterValue = it.uuid, filterUuid = filterResult.uuid),
                            it.isHasNext)
                }

                // Two-column staggered grid, so cards of different heights pack without gaps.
                val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                binding.recyclerView.layoutManager = layoutManager
                binding.recyclerView.adapter = secondaryFilterAdapter
                secondaryFilterAdapter.notifyDataSetChanged()
        }
    }
}
