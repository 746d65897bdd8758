/*
 * Supplies the RecyclerView row for GooglePay entries in the payment method list. isForViewType
 * claims positions holding a GooglePay, and onCreateViewHolder inflates the DotPay row layout.
 * onBindViewHolder themes the row and wires a tap that reports the choice through
 * PaymentsAdapter.Callback.
 */
package co.tallato.payment_methods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.tallato.databinding.DotPayItemBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.payment_methods.GooglePay
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Draws GooglePay entries in the same card row as DotPay. The radio button is shown only when showDefault is set.
 */
class GooglePayAdapterDelegate(
        private val confHelper: ConfHelper,
        private val callback: PaymentsAdapter.Callback,
        private var showDefault: Boolean
) : AdapterDelegate<List<@JvmSuppressWildcards PaymentMethod>>() {

    /**
     * A single list is reused across taps and handed to the callback each time.
     */
    private val selectedMethods = ArrayList<PaymentMethod>()

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DotPayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GooglePayViewHolder(binding)
    }

    override fun isForViewType(items: List<PaymentMethod>, position: Int): Boolean {
        return items[position] is GooglePay
    }

    override fun onBindViewHolder(items: List<PaymentMethod>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val binding = (viewHolder as GooglePayViewHolder).binding
        binding.foreground.setBackgroundColor(confHelper.dataThemeBackgroundColor)
        binding.foreground.setOnClickListener {
            // Cleared before the add, so after a tap the list holds exactly the tapped method.
            selectedMethods.clear()
            selectedMethods.add(items[position])
            callback.onSelectPaymentMethods(selectedMethods)
            // The radio is checked at once as feedback; other rows keep the state they were bound
            // with.
            binding.selectMethod.isChecked = true
        }
        if (showDefault) {
            binding.selectMethod.visibility = View.VISIBLE
            // The cast holds because isForViewType claims only GooglePay items; the radio mirrors
            // the method's default flag.
            binding.selectMethod.isChecked = (items[position] as GooglePay).default
        } else {
            binding.selectMethod.visibility = View.GONE
        }
    }

    class GooglePayViewHolder(val binding: DotPayItemBinding) : RecyclerView.ViewHolder(binding.root)
}
