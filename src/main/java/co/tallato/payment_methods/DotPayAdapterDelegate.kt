/*
 * Renders DotPay entries in a RecyclerView built from adapter delegates. The adapter routes each
 * position here through isForViewType, and onCreateViewHolder inflates the row binding.
 * onBindViewHolder then themes the row, wires its click to the shared callback and shows or hides
 * the selection button.
 */
package co.tallato.payment_methods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.tallato.databinding.DotPayItemBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.payment_methods.DotPay
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class DotPayAdapterDelegate(
        private val confHelper: ConfHelper,
        private val callback: PaymentsAdapter.Callback,
        private var showDefault: Boolean
) : AdapterDelegate<List<@JvmSuppressWildcards PaymentMethod>>() {

    /**
     * One list is reused by every click on any DotPay row. It is cleared and refilled each time,
     * so it holds at most one method.
     */
    private val selectedMethods = ArrayList<PaymentMethod>()

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DotPayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DotPayViewHolder(binding)
    }

    override fun isForViewType(items: List<PaymentMethod>, position: Int): Boolean {
        return items[position] is DotPay
    }

    override fun onBindViewHolder(items: List<PaymentMethod>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val holder = viewHolder as DotPayViewHolder
        val binding = holder.binding
        binding.foreground.setBackgroundColor(confHelper.dataThemeBackgroundColor)
        // Clicking the foreground replaces the selection with this row's item, reports it through
        // the callback, then checks this row's button.
        binding.foreground.setOnClickListener( { view ->
            selectedMethods.clear()
            selectedMethods.add(items[position])
            callback.onSelectPaymentMethods(selectedMethods)
            binding.selectMethod.isChecked = true
        })
        // When the button is hidden, its checked state is left as it was. When it is shown, it
        // mirrors the item's default flag.
        if (showDefault) {
            binding.selectMethod.visibility = View.VISIBLE
            binding.selectMethod.isChecked = (items[position] as DotPay).default
        } else {
            binding.selectMethod.visibility = View.GONE
        }
    }

    class DotPayViewHolder(val binding: DotPayItemBinding) : RecyclerView.ViewHolder(binding.root)
}
