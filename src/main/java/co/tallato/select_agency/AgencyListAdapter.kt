/*
 * Shows a fixed list of agencies in a RecyclerView. Each row is filled through data binding and
 * reports taps to the callback passed to the constructor. The list is only read here, so the item
 * count is always its current size.
 */
package co.tallato.select_agency

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.tallato.databinding.ItemAgencyBinding
import co.tallato.domain.model.agency.Agency

class AgencyListAdapter(
    private val agencyList: List<Agency>,
    private val onAgencySelectListener: (Agency) -> Unit
) : RecyclerView.Adapter<AgencyListAdapter.AgencyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgencyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val agencyBinding = ItemAgencyBinding.inflate(inflater, parent, false)

        return AgencyViewHolder(agencyBinding, onAgencySelectListener)
    }

    override fun onBindViewHolder(holder: AgencyViewHolder, position: Int) {
        val agency = agencyList[position]
        holder.bind(agency)
    }

    override fun getItemCount(): Int {
        return agencyList.size
    }

    /**
     * Each holder keeps the callback, so rows can report a selection without referring back to the
     * adapter.
     */
    class AgencyViewHolder(private val binding: ItemAgencyBinding, private val onAgencySelectedListener: (Agency) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        fun bind(agency: Agency) {
            // 2 is the data binding variable id of the agency
            binding.setVariable(2, agency)
            // This applies the bound agency now rather than on the next frame, so a recycled row
            // does not briefly show its previous agency.
            binding.executePendingBindings()
            // The listener is replaced on every bind, so a recycled row reports the agency it now
            // shows.
            binding.root.setOnClickListener {
                onAgencySelectedListener(agency)
            }
        }
    }
}
