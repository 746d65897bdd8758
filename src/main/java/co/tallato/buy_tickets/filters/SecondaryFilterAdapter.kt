/*
 * Shows a flat list of filter Values, binding each one to a ValuesViewHolder built from the same
 * item layout, and passes a tapped value to filterValueClickListener.
 */
package co.tallato.buy_tickets.filters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.tallato.buy_tickets.filters.viewholders.ValuesViewHolder
import co.tallato.databinding.NewFiltersAdapterItemBinding
import co.tallato.domain.model.store.filter.Value

class SecondaryFilterAdapter(filterValuesList: List<Value>,
                             private val filterValueClickListener: (filterValue: co.tallato.domain.model.store.filter.Value) -> Unit)
    : RecyclerView.Adapter<ValuesViewHolder>() {
    private val filterValues = filterValuesList

    override fun getItemCount(): Int {
        return filterValues.size
    }

    override fun onBindViewHolder(holder: ValuesViewHolder, position: Int) {
        holder.bind(filterValues[position])
    }

    /**
     * There is only one view type, so every row gets the same binding type and the same listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValuesViewHolder {
        val itemBinding = NewFiltersAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ValuesViewHolder(itemBinding, filterValueClickListener)
    }
}
