/*
 * Shows a list of receipts, one row per OrderData, each laid out by OrderReceiptViewHolder.bind.
 * The adapter keeps the list, the ConfHelper used for date and currency formatting, and the
 * channel code, and passes all three to bind on every binding. bind fills the row's payment and
 * item layouts with PaymentDetailsItemView and TotalDetailsItemView children, sets the sale,
 * refund or unpaid badge, subtotal, discount and total, and writes one combined spoken description
 * onto the row. That description is built in a single StringBuilder that the payment views also
 * append to, so the order of steps in bind fixes the order in which it is read.
 */
package co.tallato.receipt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.tallato.databinding.OrderReceiptItemRowBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.Utils
import co.tallato.shopping_cart.TotalDetails
import co.tallato.shopping_cart.TotalDetailsItemView
import java.util.Locale

/**
 * This adapter is for listing a "receipt" for a purchase.
 */
class OrderReceiptAdapter(
        private val orderReceiptList: List<OrderData>,
        private val confHelper: ConfHelper,
        private val channelCode: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One row per OrderData; an empty list shows no rows.
     */
    override fun getItemCount(): Int = orderReceiptList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder is the only source of holders and it always
        // returns OrderReceiptViewHolder; there is a single view type.
        val orderReceiptViewHolder = holder as OrderReceiptViewHolder
        val orderData = orderReceiptList[position]
        orderReceiptViewHolder.bind(orderData, confHelper, channelCode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = OrderReceiptItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderReceiptViewHolder(binding)
    }

    class OrderReceiptViewHolder(private val binding: OrderReceiptItemRowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * paymentListLayout and orderItemListLayout are cleared before rows are added, so binding
         * the same holder again replaces the earlier rows.
         */
        fun bind(orderData: OrderData, confHelper: ConfHelper, channelCode: String?) {
            // Date and time are formatted only when the stored dateTime string parses to a
            // Calendar.
            val date = ApiUtility.getCalendarFromS(orderData.dateTime)?.time
            if (date != null) {
                val dateString = confHelper.dateDisplayFormat.format(date)
                val timeString = confHelper.timeDisplayFormat.format(date)
                // Date, time and the local time zone are joined with single spaces into one line.
                val itemRowDateTime = "$dateString $timeString ${Utils.getLocalTimeZone()}"
                binding.dateTimeText.text = itemRowDateTime
            }

            // Collects the full spoken text for the row; it is handed to each
            // PaymentDetailsItemView, which appends to it while being constructed, and is assigned
            // to contentDescription at the end.
            val accessibilityAnnouncementBuilder = StringBuilder()
            // Type 1 is read as a sale; any other value takes the refund wording here and in the
            // amount and badge choices below.
            val receiptType = if (orderData.type == 1) itemView.context.getString(R.string.receipt_ordered_on_voonly) else itemView.context.getString(R.string.receipt_refund_on_voonly)
            accessibilityAnnouncementBuilder.append("$receiptType\n")
            accessibilityAnnouncementBuilder.append(binding.dateTimeText.text.toString())
            accessibilityAnnouncementBuilder.append("\n\n ${itemView.context.getString(R.string.receipt_payment_details_voonly)} \n")
            binding.paymentListLayout.removeAllViews()
            binding.orderItemListLayout.removeAllViews()
            // Payment views append to the builder as they are created, so the payment details
            // header must already be in the builder before these rows are built, and the items
            // header is added only after them.
            for (payment in orderData.payments) {
                binding.paymentListLayout.addView(
                        PaymentDetailsItemView(
                                itemView.context,
                                payment,
                                confHelper,
                                accessibilityAnnouncementBuilder,
                                orderData.type,
                                channelCode))
            }
            // With no payments, a placeholder row is still added: for a sale on the VOUCHER_CODE
            // channel, a null-payment PaymentDetailsItemView shows the voucher label.
            if (orderData.payments.isEmpty() && orderData.type == 1 && channelCode == "VOUCHER_CODE") {
                binding.paymentListLayout.addView(
                        PaymentDetailsItemView(itemView.context, null, confHelper, accessibilityAnnouncementBuilder, orderData.type, channelCode))
            }
            // On the uppercased channel literal, any type with no payments also gets a
            // null-payment row, which PaymentDetailsItemView labels as cash; this check and the
            // voucher check cannot both match.
            if (orderData.payments.isEmpty() && channelCode== "incomm".uppercase(Locale.ROOT)){
                binding.paymentListLayout.addView(
                        PaymentDetailsItemView(itemView.context, null, confHelper, accessibilityAnnouncementBuilder, orderData.type,channelCode))
            }
            // Order Item Section
            accessibilityAnnouncementBuilder.append("\n\n ${itemView.context.getString(R.string.receipt_items_voonly)} \n")
            for (orderItem in orderData.orderItemList) {
                binding.orderItemListLayout.addView(
                        TotalDetailsItemView(itemView.context,
                                TotalDetails.Builder()
                                        .setTitle(orderItem.name)
                                        .setPrice(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(orderItem.price))
                                        .setQuantity("${orderItem.quantity}x")
                                        .setOriginDestination(orderItem.OriginDest)
                                        .setTextColor(confHelper.collectionThemePrimaryTextColor)
                                        .build()))
                accessibilityAnnouncementBuilder.append("\n ${orderItem.name}")
                // Each slash in OriginDest is spoken as "to", so "A/B" becomes "A to B"; a null
                // value yields an empty line.
                val fromTo = orderItem.OriginDest?.replace("/", " to ") ?: ""
                accessibilityAnnouncementBuilder.append("\n $fromTo")
                accessibilityAnnouncementBuilder.append("\n ${itemView.context.getString(R.string.quantity_voonly)}")
                accessibilityAnnouncementBuilder.append(orderItem.quantity)
                val amountString = if (orderData.type == 1) itemView.context.getString(R.string.receipt_amount_voonly) else itemView.context.getString(R.string.receipt_refunded_amount_voonly)
                accessibilityAnnouncementBuilder.append("\n $amountString")
                accessibilityAnnouncementBuilder.append("\n")
                accessibilityAnnouncementBuilder.append("${confHelper.getConfigurationPurchaseOptionsCurrencySymbol(orderItem.price)}")
            }

            // Visibility is reset first because a recycled holder may still carry GONE from an
            // earlier refund row.
            binding.subtotalText.visibility = View.VISIBLE
            binding.subtotalLabel.visibility = View.VISIBLE
            binding.totalSeparator.visibility = View.VISIBLE
            // This check comes before the type test, so on this channel a pending status shows the
            // unpaid badge and subtotal even for a refund; the match is case-sensitive, and a null
            // paymentStatus never matches.
            if (channelCode == "incomm".uppercase(Locale.ROOT) && orderData.paymentStatus.equals("PAYMENTS_PENDING", false)){
                binding.receiptTypeText.text = itemView.context.getText(R.string.purchase_history_unpaid_status)
                binding.receiptTypeText.background = itemView.context.getDrawable(R.drawable.receipt_type_unpaid)
                binding.subtotalText.text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(orderData.subTotal)
                accessibilityAnnouncementBuilder.append("\n ${itemView.context.getString(R.string.receipt_order_status_is_voonly)}")
                accessibilityAnnouncementBuilder.append("${binding.receiptTypeText.text}")
                accessibilityAnnouncementBuilder.append("\n ${itemView.context.getString(R.string.receipt_subtotal_amount_is_voonly)}")
                accessibilityAnnouncementBuilder.append("\n ${binding.subtotalText.text}")
            } else if (orderData.type == 1) {
                binding.receiptTypeText.text = itemView.context.getText(R.string.receipt_type_sale)
                binding.receiptTypeText.background = itemView.context.getDrawable(R.drawable.receipt_type_sale)
                binding.subtotalText.text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(orderData.subTotal)
                accessibilityAnnouncementBuilder.append("\n ${itemView.context.getString(R.string.receipt_subtotal_amount_is_voonly)}")
                accessibilityAnnouncementBuilder.append("\n ${binding.subtotalText.text}")
            } else {
                // Refunds hide the subtotal, its label and the separator, and add no subtotal to
                // the spoken text.
                binding.receiptTypeText.text = itemView.context.getText(R.string.receipt_type_refund)
                binding.receiptTypeText.background = itemView.context.getDrawable(R.drawable.receipt_type_refund_bg)
                binding.subtotalText.visibility = View.GONE
                binding.subtotalLabel.visibility = View.GONE
                binding.totalSeparator.visibility = View.GONE
            }
            // Reset to visible for the same recycling reason as the subtotal views.
            binding.discountText.visibility = View.VISIBLE
            binding.discountLabel.visibility = View.VISIBLE
            if (orderData.discount > 0) {
                // The discount is negated for display, so a discount of 250 is passed to the
                // currency formatter as -250.
                binding.discountText.text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(orderData.discount * -1)
                accessibilityAnnouncementBuilder.append("\n ${itemView.context.getString(R.string.receipt_discount_voonly)}")
                accessibilityAnnouncementBuilder.append("\n ${binding.discountText.text}\n")
            } else {
                // A zero or negative discount hides the discount row and adds nothing to the
                // spoken text.
                binding.discountText.visibility = View.GONE
                binding.discountLabel.visibility = View.GONE
            }
            // The total is always shown and spoken last, whichever branch ran above.
            binding.totalText.text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(orderData.total)
            accessibilityAnnouncementBuilder.append("\n ${itemView.context.getString(R.string.purchase_history_total_is_voonly)}")
            accessibilityAnnouncementBuilder.append(" ${binding.totalText.text}")
            // The whole row is read as this one description instead of view by view.
            itemView.contentDescription = accessibilityAnnouncementBuilder.toString()
        }
    }
}
