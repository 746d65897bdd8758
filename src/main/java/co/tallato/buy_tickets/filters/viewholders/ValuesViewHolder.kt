/*
 * Binds one filter value to a grid cell and wires up its click and expand/collapse behaviour. The
 * short description, name and logo are each hidden when their text is null or empty. Only a value
 * with an image gets a visible logo, a click that passes the value to clickListener, and the
 * expand toggle. After layout, the combined line count of the name and description decides whether
 * the toggle shows. Tapping the toggle flips both texts between single-line and multi-line and
 * turns its arrow icon.
 */
package co.tallato.buy_tickets.filters.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.tallato.databinding.NewFiltersAdapterItemBinding
import co.tallato.domain.model.store.filter.Value

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide

/**
 * ValuesViewHolder used to display a filter option value in a grid
 *
 * @see [NewFiltersAdapterItemBinding] for layout used in adapter
 *
 */
class ValuesViewHolder( private val binding: NewFiltersAdapterItemBinding,
private val clickListener: (Value) -> Unit): RecyclerView.ViewHolder(binding.root) {
    fun bind(value: Value) {
        with(binding) {

            if (value.shortDescription.isNullOrEmpty()) {
                shortDescriptionText.visibility = View.GONE
            } else {
                shortDescriptionText.text = value.shortDescription
                shortDescriptionText.visibility = View.VISIBLE
            }

            if (value.value.isNullOrEmpty()) {
                filterNameText.visibility = View.GONE
            } else {
                filterNameText.visibility = View.VISIBLE
                filterNameText.text = value.value
            }

            if(!value.accessibilityText.isNullOrEmpty()) {
                filterNameText.contentDescription=value.accessibilityText
            }

            // With no image, the logo and divider are hidden and the click is cleared, so a reused
            // cell cannot fire a click bound for an earlier value.
            if (value.imageUrl.isNullOrEmpty()) {
                filterLogo.visibility = View.GONE
                line1.visibility = View.GONE
                root.setOnClickListener(null)
            } else {
                line1.visibility = View.VISIBLE
                // Glide needs a context, so a null context leaves the logo in its previous
                // visibility.
                root.context?.let { context ->
                    Glide.with(context)
                            .load(value.imageUrl)
                            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                            .into(binding.filterLogo)
                    filterLogo.visibility = View.VISIBLE
                }

                root.setOnClickListener {
                    clickListener.invoke(value)
                }

                // post waits until the texts have been laid out, because lineCount reads 0 before
                // a layout exists.
                shortDescriptionText.post {
                    // For example, a name on 2 lines plus a description on 1 line totals 3, so the
                    // toggle shows and both texts are clamped to 1 line. A 3-line name with a
                    // 0-line description instead gets maxLines 2.
                    if ((filterNameText.lineCount + shortDescriptionText.lineCount) > 2) {
                        showLayout.visibility = View.VISIBLE
                        filterNameText.maxLines = 1
                        if (shortDescriptionText.lineCount == 0) {
                            filterNameText.maxLines = 2
                        } else if (filterNameText.lineCount == 0) {
                            shortDescriptionText.maxLines = 2
                        } else {
                            shortDescriptionText.maxLines = 1
                        }
                    } else {
                        showLayout?.visibility = View.GONE
                    }
                }

                showLayout.setOnClickListener {
                    // Both maxLines above 1 counts as the expanded state. After the clamping
                    // above, the first tap expands the texts and turns the arrow to 180, and the
                    // next tap collapses them to one line each.
                    if (shortDescriptionText.maxLines > 1 && filterNameText.maxLines > 1) {
                        shortDescriptionText.setSingleLine(true)
                        imageViewShow.rotation = 0.0F
                        filterNameText.setSingleLine(true)
                    } else {
                        shortDescriptionText.setSingleLine(false)

                        imageViewShow.rotation = 180.0F
                        filterNameText.setSingleLine(false)
                    }
                }

            }
        }
    }
}
