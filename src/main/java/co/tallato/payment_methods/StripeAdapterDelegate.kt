/*
 * Renders Stripe entries in the payment-methods list through the AdapterDelegates library.
 * isForViewType claims positions holding a Stripe, onCreateViewHolder inflates the row, and
 * onBindViewHolder themes it and wires selection. Tapping a row replaces this delegate's
 * one-element selection and passes it to the callback.
 */
package co.tallato.payment_methods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.tallato.databinding.StripePayItemBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.payment_methods.Stripe
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class StripeAdapterDelegate(private val configHelper: ConfHelper,
                            private val callback: PaymentsAdapter.Callback,
                            private var showSelection: Boolean) : AdapterDelegate<List<@JvmSuppressWildcards PaymentMethod>>() {

    /**
     * Holds at most one method, since each tap clears it before adding; the callback gets this
     * same list object every time, so the next tap empties and refills what it received.
     */
    private val selectedMethods: ArrayList<PaymentMethod> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewDataBinding = StripePayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StripeViewHolder(viewDataBinding)
    }

    override fun isForViewType(items: List<PaymentMethod>, position: Int): Boolean {
        return items[position] is Stripe
    }

    override fun onBindViewHolder(items: List<PaymentMethod>,
                                  position: Int,
                                  holder: RecyclerView.ViewHolder,
                                  payloads: MutableList<Any>) {

        // The cast holds because the adapter binds here only positions for which isForViewType
        // returned true.
        val itemSwipeHolder = holder as StripeViewHolder

        itemSwipeHolder.binding.foregroundLayout.setBackgroundColor(configHelper.dataThemeBackgroundColor)

        itemSwipeHolder.binding.foregroundLayout.setOnClickListener { view ->
            selectedMethods.clear()
            // position is the bind-time index, read from the items list given to this bind when
            // the tap happens.
            selectedMethods.add(items[position])
            callback.onSelectPaymentMethods(selectedMethods)
            itemSwipeHolder.binding.selectMethodButton.isChecked = true
        }

        // When selection is shown, the button starts from the item's default flag; a later tap
        // sets it checked.
        if (showSelection) {
            itemSwipeHolder.binding.selectMethodButton.visibility = View.VISIBLE
            val payment = items[position] as Stripe
            itemSwipeHolder.binding.selectMethodButton.isChecked = payment.default
        } else {
            itemSwipeHolder.binding.selectMethodButton.visibility = View.GONE
        }
    }

    inner class StripeViewHolder(val binding: StripePayItemBinding) : RecyclerView.ViewHolder(binding.root)
}
