/*
 * Renders one applied filter as a removable row. The first applied filter's value is the title.
 * The value entry with the same uuid supplies an optional description and logo, and tapping the
 * row calls the clear callback.
 */
package co.tallato.buy_tickets.filters.viewholders

import android.view.View
import co.tallato.databinding.NewFiltersAdapterItemBinding
import co.tallato.domain.model.store.filter.FilterResult
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide

class AppliedFilterViewHolder(
    private val binding: NewFiltersAdapterItemBinding,
    private val clearFilterListener: () -> Unit
) :
    BaseFilterViewHolder(binding.root) {
    /**
     * appliedFilters must be null or non-empty, since first() throws on an empty list; null gives
     * an empty title.
     */
    override fun bind(filterResult: FilterResult) {
        val filterName = filterResult.appliedFilters?.first()?.value ?: ""
        binding.filterNameText.text = filterName

        val value = getValue(filterResult)
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not a description
        // exists.
        if (value?.shortDescription.isNullOrEmpty()) binding.shortDescriptionText.visibility = View.INVISIBLE
        else {
            binding.shortDescriptionText.text = value?.shortDescription
            binding.shortDescriptionText.visibility = View.VISIBLE
        }

        val imageUrl = value?.imageUrl
        if (imageUrl.isNullOrEmpty()) binding.filterLogo.visibility = View.INVISIBLE
        else {
            Glide.with(binding.filterLogo.context).load(imageUrl)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .into(binding.filterLogo)
            binding.filterLogo.visibility = View.VISIBLE
        }

        binding.root.setOnClickListener {
            clearFilterListener.invoke()
        }
    }

    /**
     * Matches by uuid, so this is null unless a value's uuid equals the first applied filter's,
     * and null hides both description and logo.
     */
    private fun getValue(result: FilterResult) = result.values?.find { it.uuid == result.appliedFilters?.first()?.uuid }

}
