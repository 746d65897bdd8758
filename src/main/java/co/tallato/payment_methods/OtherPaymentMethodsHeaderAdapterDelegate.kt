/*
 * Supplies a static header row for the payment list. Any position holding an OtherPaymentsHeader
 * item is routed here and inflated from a fixed layout.
 */
package co.tallato.payment_methods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.tallato.sam.R
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.payment_methods.OtherPaymentsHeader
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class OtherPaymentMethodsHeaderAdapterDelegate : AdapterDelegate<List<@JvmSuppressWildcards PaymentMethod>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.other_payment_methods_header_item, parent, false)
        return OtherPaymentMethodsHeaderViewHolder(view)
    }

    override fun isForViewType(items: List<PaymentMethod>, position: Int): Boolean {
        return items[position] is OtherPaymentsHeader
    }

    /**
     * There is nothing to bind, because the header's content comes entirely from the inflated
     * layout, so reused holders need no reset.
     */
    override fun onBindViewHolder(items: List<PaymentMethod>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
    }

    class OtherPaymentMethodsHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
