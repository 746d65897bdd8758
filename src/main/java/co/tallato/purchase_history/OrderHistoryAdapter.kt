/*
 * Binds a list of orders to rows, followed by one trailing footer row that holds a load-more
 * button. Each order row shows the purchase time with the local time zone, the total with a
 * currency symbol, and a pending-payment label. It also lists the order's items merged into
 * counted ticket lines. Origin and destination names come from itinerary filter attributes in the
 * default locale's language, long or short per organization configuration, or else from plain
 * attributes. A row click passes its order to clickListener, and the footer button calls
 * loadMoreListener.
 */
package co.tallato.purchase_history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import co.tallato.databinding.OrderHistoryFooterItemBinding
import co.tallato.databinding.OrderHistoryItemBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.Utils
import co.tallato.sdk.model.common.Order
import co.tallato.sdk.model.common.OrderItem
import co.tallato.shopping_cart.TotalDetails
import co.tallato.shopping_cart.TotalDetailsItemView

import java.util.Locale

import timber.log.Timber

class OrderHistoryAdapter(
    private val confHelper: ConfHelper,
    private val clickListener: (Order) -> Unit,
    private val loadMoreListener: () -> Unit,
) : ListAdapter<Order, RecyclerView.ViewHolder>(OrderDiffCallback()) {

    /**
     * Read only when the footer is bound, so a change shows only after the footer row is rebound.
     */
    var buttonVisible = false

    /**
     * Adds one slot for the footer: with 3 orders itemCount is 4 and position 3 is the footer;
     * with no orders the footer is the only row.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    /**
     * Type 1 marks the footer and 0 an order row; onCreateViewHolder inflates by these same
     * values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is OrderHistoryViewHolder -> {
                // Only positions below the footer hold this holder type, so getItem is never asked
                // for the footer index.
                val order = getItem(position)
                holder.bind(order)
            }
            is OrderHistoryFooterViewHolder -> {
                holder.bind()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder = if (viewType == 0) {
            val binding = OrderHistoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            OrderHistoryViewHolder(binding)
        } else {
            val binding = OrderHistoryFooterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            OrderHistoryFooterViewHolder(binding)
        }
        return holder
    }

    override fun submitList(list: MutableList<Order>?) {
        // Copies the caller's list so later edits to it do not change the list the differ holds;
        // null clears the orders and leaves only the footer.
        super.submitList(list?.let { ArrayList(it) })
    }

    inner class OrderHistoryViewHolder(
        private val binding: OrderHistoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(order: Order) {
            // Date text is set only when a calendar is returned for the purchase time.
            val dateTime = ApiUtility.getCalendarFromS(order.timePurchased)?.time
            if (dateTime != null) {
                binding.dateTimeTextView.setDateTime(
                    dateTime,
                    confHelper.dateTimeLocaleFormatTriple.third,
                    confHelper.dateTimeLocaleFormatTriple.first,
                    confHelper.dateTimeLocaleFormatTriple.second
                )
                binding.dateTimeTextView.setTextAfterDate(" ${Utils.getLocalTimeZone()}")
            }
            Timber.tag("TimeZoneLogging").d(Utils.getLocalTimeZone())
            binding.totalText.text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(order.total).toString()
            binding.root.setOnClickListener {
                clickListener(order)
            }

            binding.ticketsLayout.run {
                // Removes ticket views added by an earlier bind of this recycled holder before
                // adding this order's tickets.
                removeAllViews()
                var consolidatedTickets = order.orderItems?.let { getConsolidatedTickets(it) }
                consolidatedTickets?.forEach { ticket ->
                    val textColor =
                        confHelper.collectionThemePrimaryTextColor
                    val view =
                        TotalDetailsItemView(
                            context,
                            TotalDetails.Builder()
                                .setTitle(ticket.name)
                                .setQuantity("${ticket.quantity}x")
                                .setOriginDestination(ticket.OriginDest)
                                .setTextColor(textColor)
                                .build()
                        )
                    binding.ticketsLayout.addView(view)
                }
            }
            // Exact string match; any other status, including null, hides the label.
            if ("PAYMENTS_PENDING" == order.paymentStatus) {
                binding.orderStatusText.visibility = View.VISIBLE
            } else {
                binding.orderStatusText.visibility = View.GONE
            }
        }
    }

    inner class OrderHistoryFooterViewHolder(
        private val binding: OrderHistoryFooterItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            if (!buttonVisible) {
                binding.footerButton.visibility = View.GONE
            } else {
                binding.footerButton.visibility = View.VISIBLE
            }
            binding.footerButton.setOnClickListener {
                loadMoreListener()
            }
        }
    }

    /**
     * Skips items with a negative total and counts items sharing a key. For example, two items
     * with the same product, name and route A to B yield one ticket of quantity 2 with route
     * "A/B". The result follows HashMap iteration order, not item order.
     */
    private fun getConsolidatedTickets(orderItems: List<OrderItem>): MutableList<ConsolidatedTicket> {

        val tickets = hashMapOf<String, ConsolidatedTicket?>()

        orderItems.forEach { orderItem ->
            val key = getKeyForOrderItem(orderItem)
            if (orderItem.total >= 0) {
                if (tickets.containsKey(key)) {
                    // Increments the stored ticket in place; the following assignment writes the
                    // same reference back under its key.
                    tickets[key]?.also {
                        it.quantity += 1
                    }.also {
                        tickets[key] = it
                    }
                } else {
                    tickets[key] = ConsolidatedTicket(
                        1,
                        orderItem.translatedLabelName,
                        getOD(orderItem)
                    )
                }
            }
        }
        val arrayList = mutableListOf<ConsolidatedTicket>()
        arrayList.addAll(tickets.values.filterNotNull())
        return arrayList
    }

    /**
     * Joins product uuid, name, origin and destination with no separator; any null part is
     * appended as the text "null".
     */
    private fun getKeyForOrderItem(orderItem: OrderItem): String {
        return StringBuilder()
            .append(orderItem.product?.uuid)
            .append(orderItem.name)
            .append(getOrigin(orderItem))
            .append(getDestination(orderItem)).toString()
    }

    /**
     * Gives "origin/destination", e.g. "A/B", only when both names are found; otherwise the ticket
     * has no route.
     */
    private fun getOD(orderItem: OrderItem): String? {
        if (getOrigin(orderItem) != null && getDestination(orderItem) != null) {
            return "${getOrigin(orderItem)}/" + getDestination(orderItem)
        }
        return null
    }

    private fun getOrigin(orderItem: OrderItem): String? {
        var shortName: String? = null
        // Filter attributes take precedence even if their itinerary is missing, in which case the
        // result is null and plain attributes are not consulted.
        if (orderItem.filterAttributes != null) {
            val itinerary = orderItem.filterAttributes?.itinerary
            if (confHelper.isDisplayLongNameForOd(orderItem.product?.organizationUuid)) {
                // The name maps are looked up by language code alone, such as "en", so a missing
                // language yields null.
                val longName = itinerary?.origin?.longName?.get(Locale.getDefault().language)
                shortName = longName
            } else {
                val sName = itinerary?.origin?.shortName?.get(Locale.getDefault().language)
                shortName = sName
            }
        } else if (orderItem.attributes != null && orderItem.attributes?.isNotEmpty() == true) {
            shortName = getValueFromAttributes(orderItem, "origin_name")
        }
        return shortName
    }

    /**
     * Same lookup as getOrigin, reading the destination side and the "destination_name" attribute.
     */
    private fun getDestination(orderItem: OrderItem): String? {
        val shortName: String?
        if (orderItem.filterAttributes != null) {
            val itinerary = orderItem.filterAttributes?.itinerary
            if (confHelper.isDisplayLongNameForOd(orderItem.product?.organizationUuid)) {
                val longName = itinerary?.destination?.longName?.get(Locale.getDefault().language)
                shortName = longName
            } else {
                val sName = itinerary?.destination?.shortName?.get(Locale.getDefault().language)
                shortName = sName
            }
        } else if (orderItem.attributes != null && orderItem.attributes?.isNotEmpty() == true) {
            shortName = getValueFromAttributes(orderItem, "destination_name")
        } else {
            shortName = null
        }
        return shortName
    }

    private fun getValueFromAttributes(orderItem: OrderItem, attributeKey: String): String? {
        // Returns the first attribute whose key matches, or null when none does.
        orderItem.attributes?.forEach {
            if (it.key == attributeKey) {
                return it.value
            }
        }
        return null
    }

    /**
     * quantity is mutable so getConsolidatedTickets can count repeats on the stored instance.
     */
    private data class ConsolidatedTicket(var quantity: Int, val name: String?, val OriginDest: String?)

    /**
     * Both checks compare only uuid, so an order whose uuid is unchanged counts as unchanged
     * content and its row is not rebound by the diff.
     */
    class OrderDiffCallback : DiffUtil.ItemCallback<Order>() {
        override fun areItemsTheSame(
            oldItem: Order,
            newItem: Order
        ): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(
            oldItem: Order,
            newItem: Order
        ): Boolean {
            return oldItem.uuid == newItem.uuid
        }
    }

    companion object
}
