/*
 * Shows a fixed list of fare service levels, one row per entry, with the event name and either a
 * check or a cross icon on a matching background, chosen by the entry's checked flag. The adapter
 * has a single view type, so every row holder is a FareCappingServiceLevelViewHolder.
 */
package co.tallato.init_fare_capping

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import co.tallato.databinding.FareServiceLevelItemBinding
import co.tallato.domain.model.init_fare_capping.FareServiceLevel
import co.tallato.sam.R

class FareServiceLevelAdapter(private val serviceLevelList: List<FareServiceLevel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return serviceLevelList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this type check always passes, and
        // position indexes the constructor list directly.
        if (holder is FareCappingServiceLevelViewHolder) {
            val serviceLevel = serviceLevelList[position]
            holder.bind(serviceLevel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FareServiceLevelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FareCappingServiceLevelViewHolder(binding)
    }


    inner class FareCappingServiceLevelViewHolder(private val binding: FareServiceLevelItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(serviceLevel: FareServiceLevel) {
            val context = itemView
            binding.apply {
                serviceName.text = serviceLevel.eventName
                // Only true counts as checked; false and null both get the cross icon and the
                // not-allowed background. Both branches set the icon and the background, so a
                // recycled row keeps nothing from its earlier item.
                if (serviceLevel.checked == true) {
                    serviceLevelImage.setImageDrawable(AppCompatResources.getDrawable(context.context, R.drawable.ic_farecapping_check))
                    rootLayout.setBackgroundResource(R.drawable.service_level_allowed_bg)
                } else {
                    serviceLevelImage.setImageDrawable(AppCompatResources.getDrawable(context.context, R.drawable.ic_farecapping_cross))
                    rootLayout.setBackgroundResource(R.drawable.service_level_not_allowed_bg)
                }
            }
        }
    }
}
