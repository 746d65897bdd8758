/*
 * Shows payment-method keys as tappable rows, each with an icon, an optional visible title and a
 * spoken description, and reports the chosen key through the constructor callback. ListAdapter
 * diffs each submitted list with the key string as both identity and content. onCreateViewHolder
 * inflates a row binding, and onBindViewHolder hands the key at that position to the holder's
 * bind. A commuter-benefits row asks for confirmation in a dialog before the callback runs, while
 * every other row forwards the tap at once.
 */
package co.tallato.addPaymentMethods

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.tallato.databinding.AddPaymentMethodItemBinding
import co.tallato.sam.R
import co.tallato.sdk.showMaterialDialog
import java.util.Locale

class AddPaymentMethodsAdapter(val onClickListener: (String) -> Unit) : ListAdapter<String, AddPaymentMethodsAdapter.AddPaymentMethodsViewHolder>(PaymentMethodsDiffCallback()) {

    inner class AddPaymentMethodsViewHolder(private val binding: AddPaymentMethodItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Matches the key exactly against lowercase literals. Any other key, such as "walletpay",
         * falls back to the card icon.
         */
        private fun getImageForPaymentMethod(paymentMethod: String): Int {
            return when {
                paymentMethod == "paypal".lowercase(Locale.getDefault()) -> R.drawable.ic_paypal
                paymentMethod == "card".lowercase(Locale.getDefault()) -> R.drawable.ic_add_card
                paymentMethod == "commuterbenefits".lowercase(Locale.getDefault()) -> R.drawable.ic_commuter_benefits_card
                else -> R.drawable.ic_add_card
            }
        }

        /**
         * The first value is the visible title and the second is the content description. For
         * example, "paypal" gives no visible title but does give a description, and an unknown key
         * gives a null title and an empty description.
         */
        private fun getTitle(paymentMethod: String): Pair<String?, String?> {
            return when (paymentMethod) {
                "paypal" -> Pair(null, itemView.context.getString(R.string.payment_add_paypal_voonly))
                "card" -> Pair(itemView.context.getString(R.string.payment_credit_card), itemView.context.getString(R.string.payment_add_credit_card_voonly))
                "commuterbenefits" -> Pair(itemView.context.getString(R.string.payment_commuter_benefits_card), itemView.context.getString(R.string.payment_commuter_benefits_card_voonly))
                "walletpay" -> Pair(itemView.context.getString(R.string.screen_title_add_wallet), itemView.context.getString(R.string.screen_title_add_wallet))
                else -> Pair(null, "")
            }
        }

        /**
         * Looks up the title pair twice: once for the visible title and once for the description.
         */
        fun bind(paymentMethod: String) {
            getTitle(paymentMethod).first?.let {
                binding.textViewTitle.text = (it)
            } ?: with(binding.textViewTitle) {
                visibility = View.GONE
            }
            binding.imageView.setImageResource(getImageForPaymentMethod(paymentMethod))
            // SRC_IN keeps the icon's shape but paints it in the accent colour. Only the card and
            // commuter-benefits icons are tinted.
            if (paymentMethod == "card" || paymentMethod == "commuterbenefits") binding.imageView.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.orgAccentBackgroundColor), PorterDuff.Mode.SRC_IN)
            binding.root.contentDescription = getTitle(paymentMethod).second
            // The listener captures the key this row was bound with, so each rebind replaces the
            // listener with one for the new key.
            itemView.setOnClickListener {
                // Commuter benefits need a confirmation dialog before the click is forwarded
                if (paymentMethod == "commuterbenefits".lowercase(Locale.getDefault())) {
                    itemView.context?.let {
                        // Tapping the positive button forwards the key and then dismisses the
                        // dialog. Tapping the negative button only dismisses it, so the callback
                        // never sees that tap.
                        it.showMaterialDialog(
                            R.string.payment_add_commuter_benefits_dialog_title,
                            R.string.payment_add_commuter_benefits_dialog_Body,
                            R.string.ok,
                            R.string.payment_add_commuter_benefits_dialog_negative_action,
                            positiveListener = { dialog, _ ->
                                onClickListener(paymentMethod)
                                dialog.dismiss()
                            },
                            negativeListener = { dialog, _ ->
                                dialog.dismiss()
                            }
                        )
                    }
                } else {
                    onClickListener(paymentMethod)
                }
            }
        }
    }

    /**
     * Both checks compare the strings for equality. Equal keys therefore never count as changed,
     * and a new list only produces inserts, removals and moves.
     */
    class PaymentMethodsDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(firstPaymentMethod: String, secondPaymentMethod: String): Boolean {
            return firstPaymentMethod == secondPaymentMethod
        }

        override fun areContentsTheSame(firstPaymentMethod: String, secondPaymentMethod: String): Boolean {
            return firstPaymentMethod == secondPaymentMethod
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddPaymentMethodsViewHolder {
        // The view is not attached here because RecyclerView adds the row to the parent itself.
        val binding: AddPaymentMethodItemBinding = AddPaymentMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddPaymentMethodsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddPaymentMethodsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
