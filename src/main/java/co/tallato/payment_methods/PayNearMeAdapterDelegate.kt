/*
 * Renders PayNearMe entries in the delegate-driven payment list. isForViewType claims positions
 * holding a PayNearMe item, and onCreateViewHolder inflates its binding. onBindViewHolder then
 * themes the foreground, attaches selection and sets the radio button.
 */
package co.tallato.payment_methods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.tallato.databinding.PayNearMeItemBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.post_body.PayNearMe
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class PayNearMeAdapterDelegate(
        private val confHelper: ConfHelper,
        private val callback: PaymentsAdapter.Callback,
        private var showDefault: Boolean
) : AdapterDelegate<List<@JvmSuppressWildcards PaymentMethod>>() {

    private val selectedMethods = ArrayList<PaymentMethod>()

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = PayNearMeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PayNearMeViewHolder(binding)
    }

    override fun isForViewType(items: List<PaymentMethod>, position: Int): Boolean {
        // The PayNearMe type checked here comes from the post_body package, so only items of that
        // class land in this delegate.
        return items[position] is PayNearMe
    }

    override fun onBindViewHolder(items: List<PaymentMethod>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val holder = viewHolder as PayNearMeViewHolder
        val binding = holder.binding
        binding.foregroundLayout.setBackgroundColor(confHelper.dataThemeBackgroundColor)
        // The whole row root takes the click, which replaces the shared selection with this item
        // before the callback runs.
        binding.root.setOnClickListener( { view ->
            selectedMethods.clear()
            selectedMethods.add(items[position])
            callback.onSelectPaymentMethods(selectedMethods)
            binding.selectMethodRadio.isChecked = true
        })
        // The radio state mirrors the item's default flag only when showDefault is set; hidden
        // buttons keep whatever state they had.
        if (showDefault) {
            binding.selectMethodRadio.visibility = View.VISIBLE
            binding.selectMethodRadio.isChecked = (items[position] as PayNearMe).default
        } else {
            binding.selectMethodRadio.visibility = View.GONE
        }
    }

    class PayNearMeViewHolder(val binding: PayNearMeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
