/*
 * Displays Incomm payment rows in the delegate-based payment list, with a title stating the
 * configured minimum and maximum cash amounts. Routing, creation and binding follow the adapter's
 * isForViewType, onCreateViewHolder and onBindViewHolder sequence. Binding fills the title,
 * attaches the selection click and sets the radio button from the showDefault flag.
 */
package co.tallato.payment_methods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.tallato.databinding.IncommItemBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.payment_methods.Incomm
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class IncommDelegate(
    private val confHelper: ConfHelper,
    private val callback: PaymentsAdapter.Callback,
    private var showDefault: Boolean
) : AdapterDelegate<List<@JvmSuppressWildcards PaymentMethod>>() {

    private val selectedMethods = ArrayList<PaymentMethod>()

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = IncommItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IncommViewHolder(binding)
    }

    override fun isForViewType(items: List<PaymentMethod>, position: Int): Boolean {
        return items[position] is Incomm
    }

    override fun onBindViewHolder(
        items: List<PaymentMethod>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val holder = viewHolder as IncommViewHolder
        val binding = holder.binding
        val context = binding.root.context
        // Both amounts go through the configuration's currency formatter with true as the second
        // argument. They fill the resource's two placeholders in order, minimum first and maximum
        // second.
        val paymentString = String.format(
            context.getString(R.string.payment_pay_cash_at_store),
            confHelper.getConfigurationPurchaseOptionsCurrencySymbol(
                confHelper.incommMinValue,
                true
            ),
            confHelper.getConfigurationPurchaseOptionsCurrencySymbol(
                confHelper.incommMaxValue,
                true
            )
        )
        // The same two amounts fill a separate announcement resource, so the spoken text can
        // differ from what is shown.
        val paymentAnnouncementString = String.format(
            context.getString(R.string.payment_pay_cash_at_store_announcement),
            confHelper.getConfigurationPurchaseOptionsCurrencySymbol(
                confHelper.incommMinValue,
                true
            ),
            confHelper.getConfigurationPurchaseOptionsCurrencySymbol(
                confHelper.incommMaxValue,
                true
            )
        )
        // contentDescription is what accessibility services read aloud, so screen readers hear the
        // announcement string while the visible text is paymentString.
        binding.textViewIncommTitle.contentDescription = paymentAnnouncementString
        binding.textViewIncommTitle.text = paymentString
        // Each click replaces the contents of one list that every row of this delegate shares,
        // so the callback receives only this row.
        binding.constraintLayoutIncommItem.setOnClickListener( { view ->
            selectedMethods.clear()
            selectedMethods.add(items[position])
            callback.onSelectPaymentMethods(selectedMethods)
            binding.radioButtonSelectMethod.isChecked = true
        })

        // With showDefault false the button is gone and its checked state is not touched here.
        // Otherwise it reflects the Incomm item's default flag.
        if (showDefault) {
            binding.radioButtonSelectMethod.visibility = View.VISIBLE
            binding.radioButtonSelectMethod.isChecked = (items[position] as Incomm).default
        } else {
            binding.radioButtonSelectMethod.visibility = View.GONE
        }
    }

    /**
     * Declared inner, so each holder keeps a reference to its IncommDelegate instance.
     */
    inner class IncommViewHolder(val binding: IncommItemBinding) : RecyclerView.ViewHolder(binding.root)
}
