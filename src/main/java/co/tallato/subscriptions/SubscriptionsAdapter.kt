/*
 * Shows subscriptions as RecyclerView rows, each with a name, either a price or an error status,
 * and an info line built from the subscription's status, errors and trigger data.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder takes the item at the given
 * position and passes it to the inner holder's bind. bind fills every view and wires the cancel
 * button to the listener given at construction. Rows are recycled, so bind first resets the info
 * line. It then builds one content description from the texts it has just set, so a screen reader
 * reads the row as a single unit.
 */
package co.tallato.subscriptions

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.tallato.databinding.SubscriptionsRowItemBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.model.subscriptions.Subscriptions
import co.tallato.use_tickets.UseTicketsAccessibility
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.show

/**
 * The list is only read by position and is never changed here. cancelButtonText labels every row's
 * button, and unSubscribeListener receives the bound Subscriptions when that button is tapped.
 */
class SubscriptionsAdapter(
    private val confHelper: ConfHelper,
    val subscriptionList: List<Subscriptions>,
    private val cancelButtonText: String,
    private val unSubscribeListener: (item: Subscriptions) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return subscriptionList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SubscriptionViewHolder) {
            // RecyclerView passes a position in 0 until getItemCount, so the index stays within
            // subscriptionList.
            val data = subscriptionList[position]
            holder.bind(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding =
            SubscriptionsRowItemBinding.inflate(layoutInflater, parent, false)
        return SubscriptionViewHolder(itemBinding)
    }

    /**
     * It is an inner class so that bind can read confHelper, cancelButtonText and
     * unSubscribeListener from the enclosing adapter.
     */
    inner class SubscriptionViewHolder(private val binding: SubscriptionsRowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Subscriptions) {
            val context = binding.root.context
            binding.nameText.text = data.passName
            // A recycled row may still show an earlier item's info text. Hiding and clearing it
            // first means a subscription with nothing to report leaves the line hidden and empty.
            binding.statusInfoText.hide()
            binding.statusInfoText.text = ""
            binding.negativeActionButton.text = cancelButtonText


            // Collects either the error messages or the renewal and notification lines. If it
            // stays empty, statusInfoText is not shown.
            val descriptionBuilder = StringBuilder()
            //suspended and status
            if (!TextUtils.isEmpty(data.status) &&
                (data.status.equals("SUBSCRIPTION_FAILED", ignoreCase = true) || data.status.equals(
                    "SUSPENDED",
                    ignoreCase = true
                ))
            ) {
                // A status of SUBSCRIPTION_FAILED or SUSPENDED, compared without case, shows an
                // error status in place of the price.
                binding.priceText.hide()
                binding.errorStatusText.show()
                var errorStatusMessage = ""
                // SUBSCRIPTION_FAILED gets the invalid-status text; the only other status that
                // reaches this branch is SUSPENDED.
                if (data.status.equals("SUBSCRIPTION_FAILED", ignoreCase = true)) {
                    errorStatusMessage = context.getString(R.string.subscriptions_invalid_status)
                    binding.errorStatusText.text = errorStatusMessage
                } else {
                    errorStatusMessage = context.getString(R.string.pass_auto_renewals_suspended_status)
                    binding.errorStatusText.text = errorStatusMessage
                }

                //error status msgs
                if (!data.errors.isNullOrEmpty()) {
                    data.errors?.forEach { error ->
                        if (!TextUtils.isEmpty(error.message)) {
                            // Each non-empty message is preceded by a blank line, so messages "A"
                            // and "B" give "\n\nA\n\nB". The trim below removes the leading "\n\n"
                            // and leaves "A\n\nB". Messages that are empty are skipped.
                            descriptionBuilder.append("\n\n")
                            descriptionBuilder.append(error.message)
                        }
                    }
                    // When errors is null or empty, statusInfoText stays hidden and blank as set
                    // at the top of bind.
                    binding.statusInfoText.show()
                    binding.statusInfoText.text = descriptionBuilder.trim().toString()
                }
            } else {
                binding.priceText.show()
                // The price shown is whatever confHelper returns for data.price, turned into a
                // string.
                binding.priceText.text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(data.price).toString()
                binding.errorStatusText.hide()

                // Time-based renewal info takes priority; usesRemaining is read only when the time
                // unit or the time value is null. For example, unit "hour" with value 3 gives the
                // renews-when text, then " 3 hour(s) ", then the remain text.
                data.executionTrigger?.let {
                    //renewal info
                    val timeUnit = it.timeRemainingUnit
                    val timeValue = it.timeRemainingValue
                    if (timeUnit != null && timeValue != null) {
                        val intVal = timeValue.toInt()
                        descriptionBuilder.append(context.getString(R.string.subscriptions_renews_when))
                        descriptionBuilder.append(" ")
                        descriptionBuilder.append(intVal)
                        descriptionBuilder.append(" ")
                        descriptionBuilder.append(timeUnit)
                        descriptionBuilder.append("(s) ")
                        descriptionBuilder.append(context.getString(R.string.subscription_remain))
                    } else {
                        val uses = it.usesRemaining
                        if (uses != null) {
                            val usesVal = uses.toInt()
                            descriptionBuilder.append(context.getString(R.string.subscriptions_renews_when))
                            descriptionBuilder.append(" ")
                            descriptionBuilder.append(usesVal)
                            descriptionBuilder.append(" ")
                            descriptionBuilder.append(context.getString(R.string.subscription_uses_remain))
                        }
                    }
                }
                // Uses the same time-first, then uses, order as the renewal block above.
                data.notificationTrigger?.let {
                    //notification info
                    val timeRemainingUnit = it.timeRemainingUnit
                    val timeRemainingValue = it.timeRemainingValue
                    if (timeRemainingUnit != null && timeRemainingValue != null) {
                        val intVal = timeRemainingValue.toInt()
                        // A newline goes in only when renewal text already exists, so the
                        // notification line never starts with a blank line.
                        if (!TextUtils.isEmpty(descriptionBuilder)) {
                            descriptionBuilder.append("\n")
                        }
                        descriptionBuilder.append(context.getString(R.string.subscription_notification))
                        descriptionBuilder.append(" ")
                        descriptionBuilder.append(intVal)
                        descriptionBuilder.append(" ")
                        descriptionBuilder.append(timeRemainingUnit)
                        descriptionBuilder.append("(s) ")
                        descriptionBuilder.append(context.getString(R.string.subscription_remain))

                    } else {
                        val timeRemainingUses = it.usesRemaining
                        if (timeRemainingUses != null) {
                            val usesVal = timeRemainingUses.toInt()
                            if (!TextUtils.isEmpty(descriptionBuilder)) {
                                descriptionBuilder.append("\n")
                            }
                            descriptionBuilder.append(context.getString(R.string.subscription_notification))
                            descriptionBuilder.append(" ")
                            descriptionBuilder.append(usesVal)
                            descriptionBuilder.append(" ")
                            descriptionBuilder.append(context.getString(R.string.subscription_uses_remain))
                        }
                    }


                }

                // The info line is shown only if at least one renewal or notification line was
                // built.
                if (
                    !TextUtils.isEmpty(descriptionBuilder)
                ) {
                    binding.statusInfoText.show()
                    binding.statusInfoText.text = descriptionBuilder.toString()
                }
            }
            //cancel button/listeners
            binding.negativeActionButton.setOnClickListener {
                // The listener receives the data captured by this bind call. Because rebinding
                // replaces the click listener, a recycled row always reports its current item.
                unSubscribeListener.invoke(data)
            }

            // Built after all texts are set, so it reflects what the row now shows. The
            // errorStatusText visibility set in either branch above decides whether the error text
            // or the price is read.
            val contentDescriptionBuilder = StringBuilder()
            contentDescriptionBuilder.append(binding.nameText.text.toString())
            contentDescriptionBuilder.append("\n ")

            if (binding.errorStatusText.visibility == View.VISIBLE) {
                contentDescriptionBuilder.append(binding.errorStatusText.text.toString())
                contentDescriptionBuilder.append("\n ")
            } else {
                contentDescriptionBuilder.append(binding.priceText.text.toString())
                contentDescriptionBuilder.append("\n")
            }

            // statusInfoText is appended even when hidden; it was cleared at the start of bind, so
            // it adds nothing when no info applied.
            contentDescriptionBuilder.append(binding.statusInfoText.text.toString())
            binding.subscriptionLayout.contentDescription = contentDescriptionBuilder.toString()

            UseTicketsAccessibility.announceAccessibilityWithoutDoubleTapHint(binding.subscriptionLayout)

        }
    }
}
