/*
 * Shows wallets as list rows, each with its type and a position number, its nickname and its
 * available balance formatted with the configured currency symbol. ListAdapter diffs each
 * submitted list on a background thread through OrderDiffCallback. onCreateViewHolder inflates one
 * row binding per holder, and onBindViewHolder hands the wallet at that position to the holder's
 * bind. The holder is an inner class so that bind can reach the adapter's confHelper.
 */
package co.tallato.authentication.delete_account

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import co.tallato.databinding.WalletTransferItemBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.model.payment_methods.Wallet

class TransferFundAdapter(private val confHelper: ConfHelper) :
    ListAdapter<Wallet, TransferFundAdapter.WalletViewHolder>(OrderDiffCallback()) {
    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) =
        holder.bind(getItem(position))


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = WalletTransferItemBinding.inflate(layoutInflater, parent, false)
        return WalletViewHolder(binding)
    }


    class OrderDiffCallback : DiffUtil.ItemCallback<Wallet>() {
        /**
         * Rows are matched by uuid alone, so a wallet that keeps its uuid is moved or updated in
         * place rather than removed and re-inserted.
         */
        override fun areItemsTheSame(oldItem: Wallet, newItem: Wallet): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        /**
         * Compares the uuid and the shown fields, so a wallet whose balance or nickname changes
         * under the same uuid is redrawn by a list update.
         */
        override fun areContentsTheSame(oldItem: Wallet, newItem: Wallet): Boolean {
            return oldItem.uuid == newItem.uuid &&
                oldItem.walletType == newItem.walletType &&
                oldItem.nickName == newItem.nickName &&
                oldItem.availableAmount == newItem.availableAmount
        }
    }

    inner class WalletViewHolder(private val binding: WalletTransferItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(wallet: Wallet) {
            binding.apply {
                // Builds the type label from the type plus a space, then the adapter position plus
                // one, except that the first row gets no number: "Savings " at position 0,
                // "Savings 3" at position 2, and just "2" at position 1 when walletType is null.
                textViewWalletType.text =
                    "${wallet.walletType?.plus(" ") ?: ""}${if (adapterPosition == 0) "" else adapterPosition.plus(
                        1
                    )}"
                textViewNickName.text = wallet.nickName
                // The currency-formatted amount comes first, followed by the localized "available"
                // text, which starts with its own space.
                textViewBalance.text = "${
                    confHelper.getConfigurationPurchaseOptionsCurrencySymbol(
                        wallet.availableAmount
                    )
                }${
                    binding.root.context.getString(
                        R.string.deactivate_account_available_text
                    )
                }"
            }
        }
    }
}
