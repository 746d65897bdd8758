/*
 * Shows a filter as a titled group of checkable chips, one per value, rebuilt on every bind. The
 * chip whose uuid equals the first applied filter's starts checked and accent-filled. Tapping a
 * chip fills it with the accent colour and reports the filter, plus an AppliedFilter built from
 * the chip's tag, to the click callback.
 */
package co.tallato.buy_tickets.filters.viewholders

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import co.tallato.databinding.StoreFilterChipItemBinding
import co.tallato.domain.model.store.filter.FilterResult
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.post_body.AppliedFilter
import com.google.android.material.chip.Chip
import java.util.Locale

class ChipsViewHolder(
    private val binding: StoreFilterChipItemBinding,
    private val confHelper: ConfHelper,
    private val filterClickListener: (FilterResult, AppliedFilter, isDeepLinking: Boolean) -> Unit,
) : BaseFilterViewHolder(binding.root) {
    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun bind(filterResult: FilterResult) {
        binding.chipGroup.invalidate()
        // The holder is recycled, so chips from the previous bind are removed before new ones are
        // added.
        binding.chipGroup.removeAllViews()
        binding.chipGroup.removeAllViewsInLayout()
        binding.titleText.text = filterResult.displayName?.uppercase(Locale.ROOT)
        binding.titleText.setTextColor(confHelper.backgroundThemePrimaryTextColor)

        filterResult.values?.forEach {
            val chip = Chip(binding.chipGroup.context)
            chip.text = it.value
            chip.isCheckable = true
            // No check mark is drawn; selection shows only through the accent fill and white text.
            chip.checkedIcon = null
            chip.chipStrokeColor = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
            chip.chipBackgroundColor = ColorStateList.valueOf(chip.resources.getColor(R.color.white))
            chip.setTextColor(ColorStateList.valueOf(confHelper.backgroundThemeAccentColor))
            chip.chipStrokeWidth = 3F
            // The value uuid stored here is read back in the click handler to build the
            // AppliedFilter.
            chip.tag = it.uuid

            chip.setOnClickListener {
                chip.chipBackgroundColor = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
                chip.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(chip.context, R.color.white)))
                // isDeepLinking is false for every chip tap.
                filterClickListener(
                    filterResult,
                    AppliedFilter(
                        "",
                        "",
                        filterResult.uuid,
                        chip.tag as String?,
                        filterResult.displayName,
                        filterResult.type,
                        filterResult.name,
                        ""
                    ),
                    false
                )
            }
            // The isNullOrEmpty check guards first(), which would throw on an empty list.
            if (!filterResult.appliedFilters.isNullOrEmpty() && it.uuid == filterResult.appliedFilters?.first()?.uuid) {
                chip.isChecked = true
                chip.chipBackgroundColor = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
                chip.setTextColor(ColorStateList.valueOf(chip.resources.getColor(R.color.white)))
            }
            binding.chipGroup.addView(chip)
        }
        // On any checked change, every chip in the group is repainted to the unselected look:
        // white background and accent text.
        binding.chipGroup.setOnCheckedChangeListener { group, _ ->
            for (i in 0 until group.childCount) {
                val chip = group.getChildAt(i) as Chip
                chip.chipBackgroundColor = ContextCompat.getColorStateList(chip.context, R.color.white)
                chip.setTextColor(ColorStateList.valueOf(confHelper.backgroundThemeAccentColor))
            }
        }
    }
}
