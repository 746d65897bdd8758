/*
 * Shows a list of fare media as RecyclerView rows in one of two layouts chosen by the
 * constructor's viewType: 1 gives a minimal row with nickname and printed number, and any other
 * value gives a detailed row with stored value, passes, transfer count and rider type. A tap on
 * any row passes the FareMedium at that position to itemClickListener. The transfer restriction is
 * fixed once, at construction. When it applies, detailed rows with no transfers left are greyed
 * out, and tapping them shows a toast instead of calling the listener.
 */
package co.tallato.transfer_virtual_card

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import co.tallato.databinding.FareMediumSelectionItemRowDetailedBinding
import co.tallato.databinding.FareMediumSelectionItemRowMinimalBinding
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.show
import java.util.Locale

class FareMediumSelectionAdapter(
    private val virtualCards: List<FareMedium>,
    private val confHelper: ConfHelper,
    private val viewType: Int = 1,
    private val showFareCategory: Boolean = false,
    transferRestrictionRequested: Boolean = true,
    private val showPasses: Boolean = true,
    private val itemClickListener: (FareMedium) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both conditions must hold. For example, with restriction disabled in configuration, the
     * default request of true still yields false, and detailed rows hide their transfer section.
     */
    private val transferRestricted: Boolean =
        confHelper.isTransferRestrictionEnabled() && transferRestrictionRequested
    override fun getItemCount(): Int = virtualCards.size

    /**
     * Every position reports the same type, so one adapter never mixes layouts; onCreateViewHolder
     * turns this value back into a holder class.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    /**
     * Any holder that is not minimal is cast to detailed, which matches the only two classes
     * onCreateViewHolder creates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MinimalViewHolder) {
            holder.bind(virtualCards[position])
        } else {
            (holder as DetailedViewHolder).bind(virtualCards[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding =
                    FareMediumSelectionItemRowMinimalBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                MinimalViewHolder(
                    binding
                )
            }
            else -> {
                val binding =
                    FareMediumSelectionItemRowDetailedBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                DetailedViewHolder(
                    binding
                )
            }
        }

    }

    inner class MinimalViewHolder(private val binding: FareMediumSelectionItemRowMinimalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(fareMedium: FareMedium) {
            fareMedium.nickname.let {
                // A null nickname leaves an empty prefix, so printed number 1234 with no nickname
                // renders as " (1234)" with a leading space.
                binding.fareMediumName.text = "${it ?: ""} (${fareMedium.printedCardNumber})"
            }
        }

        init {
            itemView.setOnClickListener {
                // The position is read when the tap happens, so the listener receives the item
                // currently shown in this row, not the one it was first bound to.
                itemClickListener(virtualCards[adapterPosition])
            }
        }
    }

    inner class DetailedViewHolder(private val binding: FareMediumSelectionItemRowDetailedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The layout's color is captured once per holder so that a recycled row greyed out earlier
         * can be restored in bind.
         */
        private val defaultCardBackground = binding.cardView.cardBackgroundColor
        fun bind(virtualCard: FareMedium) {
            val context = binding.root.context
            virtualCard.nickname.let {
                binding.fareMediumName.text = it ?: ""
            }
            binding.fareMediumID.text = "#${virtualCard.printedCardNumber}"
            binding.storedValue.text =
                confHelper.getConfigurationPurchaseOptionsCurrencySymbol(
                    virtualCard.storedValue
                )
            // Pass names are joined with single spaces; a null or empty list shows a "no passes"
            // message, with wording chosen by configuration.
            if(!virtualCard.fares.isNullOrEmpty()) {
                val fareList =
                    virtualCard.fares?.joinToString(separator = " ") { passes -> passes.name }
                binding.passesListText.text = fareList
            }else{
                binding.passesListText.text = itemView.context.getString(
                    if(confHelper.getUseWordingFare())
                        R.string.msg_no_passes_available_fare
                    else R.string.msg_no_passes_available)
            }
            binding.passesLabel.isVisible = showPasses
            binding.passesListText.isVisible = showPasses
            // The label is only rewritten under fare wording; otherwise it keeps the text from the
            // layout.
            if(showPasses && confHelper.getUseWordingFare()){
                binding.passesLabel.text = context.getString(R.string.passes_fare)
            }
            if (transferRestricted) {
                // A remaining count of -1 means unlimited transfers.
                if (virtualCard.remainingTransferCount == -1) {
                    binding.transferCountMessage.text = context.getString(R.string.transfer_virtual_card_unlimited)
                } else {
                    val buffer = StringBuilder()
                    // With a reset period of zero or more days, the count and a pluralized day
                    // phrase are combined, for example 2 transfers and 3 days. A negative period
                    // shows only the bare count.
                    if (virtualCard.nextResetInDays >= 0) {
                        buffer.append(
                                context.getString(
                                        R.string.transfer_virtual_card_reset_message,
                                        virtualCard.remainingTransferCount,
                                    context.resources.getQuantityString(R.plurals.transfer_virtual_card_note_transfer_period, virtualCard.nextResetInDays, virtualCard.nextResetInDays)))
                    } else {
                        buffer.append(virtualCard.remainingTransferCount)
                    }
                    binding.transferCountMessage.text = buffer.toString()
                }
                // The else branch restores the default color because holders are reused across
                // rows.
                if (virtualCard.remainingTransferCount == 0) {
                    // No transfers left: show the card as disabled
                    binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray_theme_disabled))
                } else {
                    binding.cardView.setCardBackgroundColor(defaultCardBackground)
                }
            } else {
                // The restriction flag is fixed per adapter, so a hidden group never needs to be
                // shown again in bind.
                binding.transferCountGroup.hide()
            }
            // The rider type line appears only when enabled and the category name is neither null
            // nor blank; otherwise it is hidden so recycled rows don't keep a stale value.
            if (showFareCategory &&
                !(virtualCard.fareCategory?.fareCategoryName.isNullOrBlank())
            ) {
                binding.riderTypes.show()
                binding.riderTypes.text =
                    String.format(
                        Locale.getDefault(),
                        context.getString(R.string.attach_passes_rider_type),
                        virtualCard.fareCategory?.fareCategoryName
                    )
            }else{
                binding.riderTypes.hide()
            }
        }

        init {
            itemView.setOnClickListener { view ->
                val fareMedium = virtualCards[adapterPosition]
                // A tap on a row with no transfers left is consumed here. The second part of the
                // message is added unless nextResetInDays is exactly -1, a narrower check than the
                // one in bind.
                if (transferRestricted && fareMedium.remainingTransferCount == 0) {
                    val context = view.context
                    context?.let {
                        val buffer = StringBuffer()
                        buffer.append(context.getString(R.string.transfer_virtual_card_transfer_restricted_message_1))
                        if (fareMedium.nextResetInDays != -1) {
                            buffer.append(
                                    context.getString(
                                            R.string.transfer_virtual_card_transfer_restricted_message_2,
                                            context.resources.getQuantityString(R.plurals.transfer_virtual_card_note_transfer_period, fareMedium.nextResetInDays, fareMedium.nextResetInDays)))
                        }
                        Toast.makeText(context, buffer.toString(), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    itemClickListener(fareMedium)
                }
            }
        }
    }

}
