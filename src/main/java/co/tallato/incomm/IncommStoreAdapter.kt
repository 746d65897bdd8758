/*
 * Shows a list of retail payment locations in a RecyclerView. Each row shows the merchant name,
 * address, formatted distance and icon. The owner fills the list through setPaymentLocation and
 * sets the two click lambdas to receive row taps and direction taps. Rows read from an internal
 * copy of the list, so only a later setPaymentLocation call changes what is shown.
 */
package co.tallato.incomm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.tallato.databinding.ItemIncommRetailerBinding
import co.tallato.domain.model.incomm.Coordinates
import co.tallato.domain.model.incomm.Incomm
import co.tallato.sam.R
import com.bumptech.glide.Glide

class IncommStoreAdapter : RecyclerView.Adapter<IncommStoreAdapter.PaymentLocationsViewHolder>() {
    /**
     * Both lambdas are optional; while null, taps do nothing.
     */
    var onItemClick: ((Incomm) -> Unit)? = null
    var onDirectionClick: ((Coordinates?) -> Unit)? = null

    private val paymentLocations = arrayListOf<Incomm>()

    override fun getItemCount(): Int = paymentLocations.size
    /**
     * A null list is ignored and the current rows stay. Otherwise the elements are copied into the
     * adapter's own list and every row is redrawn.
     */
    fun setPaymentLocation(list: List<Incomm>?) {
        if (list == null) return
        paymentLocations.clear()
        paymentLocations.addAll(list)
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: PaymentLocationsViewHolder, position: Int) {
        val itemBinding = viewHolder.binding
        // This local shadows the field, so the click lambdas below capture this one item rather
        // than the list.
        val paymentLocations = paymentLocations[position]

        itemBinding.nameText.text = paymentLocations.merchant.name
        itemBinding.addressText.text = paymentLocations.address?.formattedAddress
        // The distance is placed into a localized format string, so the resource decides its
        // precision and unit text.
        itemBinding.distanceText.text =
            String.format(
                itemBinding.root.context.getString(R.string.incomm_store_distance_prefix_mi),
                paymentLocations.distance
            )

        // Glide shows the placeholder logo while the icon loads.
        Glide.with(itemBinding.root.context)
            .load(paymentLocations.merchant.iconUrl)
            .placeholder(
                ContextCompat.getDrawable(
                    itemBinding.root.context,
                    R.drawable.ic_no_retailer_logo
                )
            )
            .into(itemBinding.imageViewRetailerIcon)

        // Listeners are set again on every bind because view holders are recycled. A tap always
        // reports the item currently bound, not one shown earlier in that row.
        itemBinding.directionText.setOnClickListener {
            onDirectionClick?.invoke(paymentLocations.coordinates)
        }

        itemBinding.root.setOnClickListener {
            onItemClick?.invoke(paymentLocations)
        }
        // Built from the texts set above, so it must stay after them for screen readers to hear
        // the current values.
        itemBinding.root.contentDescription =
            itemBinding.nameText.text.toString() +
                    "  " + itemBinding.addressText.text +
                    " " + itemBinding.distanceText.text +
                    "  " + itemBinding.directionText.text
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): PaymentLocationsViewHolder {

        val itemBinding =
            ItemIncommRetailerBinding
                .inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)

        return PaymentLocationsViewHolder(itemBinding)
    }

    inner class PaymentLocationsViewHolder(val binding: ItemIncommRetailerBinding) :
        RecyclerView.ViewHolder(binding.root)

}
