/*
 * Shows a list of card Transaction records in a RecyclerView. ListAdapter diffs each submitted
 * list with TransactionDiffCallback and binds rows through CardHistoryViewHolder, which fills an
 * inflated CardHistoryItemBinding from one Transaction. Colours, date and time formats and
 * currency text all come from the ConfHelper passed to the adapter and handed to each holder.
 * Nullable fields fall back to empty or cleared text, except the time, whose label is left
 * untouched.
 */
package co.tallato.card_history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.tallato.databinding.CardHistoryItemBinding
import co.tallato.domain.model.fare_medium.Transaction
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.Api.ApiUtility

class CardHistoryAdapter(private val confHelper: ConfHelper) :
    ListAdapter<Transaction, CardHistoryAdapter.CardHistoryViewHolder>(TransactionDiffCallback()) {

    override fun onBindViewHolder(holder: CardHistoryViewHolder, position: Int) {
        // getItem reads from the list last submitted to the ListAdapter.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHistoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CardHistoryItemBinding.inflate(inflater, parent, false)
        // Each holder gets the adapter's ConfHelper for theme colour and formatting.
        return CardHistoryViewHolder(binding, confHelper)
    }

    inner class CardHistoryViewHolder(
        private val binding: CardHistoryItemBinding,
        private val confHelper: ConfHelper
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Time is shown as the date, a comma and space, then the time, and only when ApiUtility
         * turns transaction.time into a calendar; otherwise the time label is not touched.
         */
        fun bind(transaction: Transaction) {
            // contents
            binding.contentLayout.setBackgroundColor(confHelper.dataThemeBackgroundColor)

            // time label
            ApiUtility.getCalendarFromS(transaction.time)?.time?.let { date ->
                binding.timeTextView.text = String.format(
                    "%1\$s, %2\$s",
                    confHelper.dateDisplayFormat.format(date),
                    confHelper.timeDisplayFormat.format(date)
                )
            }

            // description label
            binding.descriptionTextView.text = String.format(
                binding.root.context.getString(R.string.card_history_transaction_description),
                transaction.description ?: ""
            )

            // transaction type
            binding.transactionTypeTextView.text = (transaction.transactionType)

            // location label
            if (transaction.location?.isEmpty() == true) {
                // Hidden only for a non-null empty location; a null location still shows the
                // label, formatted with an empty string.
                binding.locationTextView.visibility = View.GONE
            } else {
                binding.locationTextView.visibility = View.VISIBLE
                binding.locationTextView.text = String.format(
                    binding.locationTextView.resources.getString(
                        R.string.card_history_location_card_history
                    ),
                    transaction.location ?: ""
                )
            }

            // amount label
            when {
                // Cases are tried in order: null clears the text, zero uses the primary text
                // colour without a sign, values of 1 or more get the success colour and a "+"
                // prefix, and values of -1 or less get the error colour. For example, amount 5
                // shows "+" followed by the currency text ConfHelper returns for 5.
                transaction.amount == null -> {
                    binding.amountTextView.text = null
                }
                transaction.amount!! == 0 -> {
                    binding.amountTextView.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.orgDataPrimaryTextColor
                        )
                    )
                    binding.amountTextView.text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(transaction.amount!!)
                }
                transaction.amount!! >= 1 -> {
                    binding.amountTextView.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.orgSuccessColor
                        )
                    )
                    binding.amountTextView.text = String.format(
                        "+%1\$s",
                        confHelper.getConfigurationPurchaseOptionsCurrencySymbol(transaction.amount!!)
                    )
                }
                transaction.amount!! <= -1 -> {
                    binding.amountTextView.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.orgErrorColor
                        )
                    )
                    binding.amountTextView.text =
                        confHelper.getConfigurationPurchaseOptionsCurrencySymbol(transaction.amount!!)
                }
            }

            // balance label
            if (transaction.balance == null) {
                // A null balance clears the label; otherwise it is formatted by the same
                // ConfHelper call as the amount.
                binding.balanceTextView.text = null
            } else {
                binding.balanceTextView.text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(transaction.balance!!)
            }
        }
    }

    /**
     * Rows are matched by transactionId.
     */
    class TransactionDiffCallback : DiffUtil.ItemCallback<Transaction>() {
        override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            return oldItem.transactionId == newItem.transactionId
        }

        /**
         * Contents count as equal whenever the ids match, so a transaction whose other fields
         * change under the same id is not rebound by the diff.
         */
        override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            return oldItem.transactionId == newItem.transactionId
        }
    }
}
