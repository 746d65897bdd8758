/*
 * Lays out a list of strings as a two-column grid built from single rows. Each even position shows
 * its item and, when there is one, the next item beside it. Odd positions collapse, so every pair
 * appears once.
 */
package co.tallato.authentication.delete_account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.tallato.databinding.AccountDeleteGridItemsBinding

class OrgAdapter(orgList: ArrayList<String>) :
    RecyclerView.Adapter<OrgViewHolder>() {
    private val items: ArrayList<String>
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrgViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = AccountDeleteGridItemsBinding.inflate(layoutInflater, parent, false)
        return OrgViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrgViewHolder, position: Int) {
        val binding = holder.binding
        // Example with five items: positions 0 and 2 show pairs (0,1) and (2,3), position 4 shows
        // only item 4 because it is the last index, and positions 1 and 3 are GONE.
        if (position % 2 == 0) {
            binding.detailsLayout.visibility = View.VISIBLE
            binding.organizationTextView.text = items[position]
            binding.textviewDot.text = "\u2022"
            if (position != items.size - 1) {
                binding.secondColumnOrganizationTextView.text = items[position + 1]
                binding.secondColumnTextviewDot.text = "\u2022"
            }
        } else {
            binding.detailsLayout.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    init {
        items = orgList
    }
}
