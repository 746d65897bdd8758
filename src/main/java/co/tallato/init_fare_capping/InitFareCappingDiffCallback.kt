/*
 * Lets a RecyclerView list adapter diff InitFareCapping rows: same potId means same row, and full
 * equality decides whether it is redrawn.
 */
package co.tallato.init_fare_capping

import androidx.recyclerview.widget.DiffUtil
import co.tallato.domain.model.init_fare_capping.InitFareCapping

class InitFareCappingDiffCallback : DiffUtil.ItemCallback<InitFareCapping>() {
    override fun areItemsTheSame(oldItem: InitFareCapping, newItem: InitFareCapping): Boolean =
        oldItem.potId == newItem.potId

    override fun areContentsTheSame(oldItem: InitFareCapping, newItem: InitFareCapping): Boolean =
        oldItem == newItem
}
