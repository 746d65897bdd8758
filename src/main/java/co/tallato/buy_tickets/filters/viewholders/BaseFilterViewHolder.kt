/*
 * Common base that lets one RecyclerView adapter bind any filter row type through a single
 * bind(FilterResult) call.
 */
package co.tallato.buy_tickets.filters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.tallato.domain.model.store.filter.FilterResult

abstract class BaseFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(filterResult: FilterResult)
}
