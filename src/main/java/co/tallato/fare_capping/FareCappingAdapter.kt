/*
 * Converts a list of FareCapping records into FareCappingBindingData once, at construction, and
 * shows each record in one of three row layouts chosen by its progress. toBindingData builds
 * styled spans for the organisation name and for the "current of target" progress text, and
 * formats the cycle start and end times in both display and accessibility forms. getItemViewType
 * picks no-progress, in-progress or complete from the two quantities, and onCreateViewHolder
 * inflates the matching binding. Each holder pushes the binding data into its layout; the
 * in-progress and complete holders then set labels whose wording depends on ConfHelper's
 * fare-wording flag.
 */
package co.tallato.fare_capping

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.color
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.tallato.data.util.Utils
import co.tallato.databinding.ItemFareCapInProgressBinding
import co.tallato.databinding.ItemFareCapStateCompleteBinding
import co.tallato.databinding.ItemFareCapStateNoProgressBinding
import co.tallato.domain.model.fare_capping.FareCapping
import co.tallato.domain.model.fare_capping.FareCappingBindingData
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R

class FareCappingAdapter(
    private val context: Context?,
    private val confHelper: ConfHelper,

    fareCappingList: List<FareCapping>
) : RecyclerView.Adapter<FareCappingAdapter.BaseFareCapViewHolder>() {

    /**
     * This is built eagerly in the initializer, so later changes to the source list never reach
     * the adapter. With a null context, every item gets empty orgName and capProgress spans.
     */
    private var bindingDataList: MutableList<FareCappingBindingData> = fareCappingList.map(::toBindingData).toMutableList()

    /**
     * All styled text is produced only inside context?.let; the plain fields are still filled in
     * when context is null.
     */
    private fun toBindingData(fareCapping: FareCapping): FareCappingBindingData {

        val orgName = SpannableStringBuilder().apply {
            context?.let {

                // The org name is shown only when there is at least one child organization or the
                // org is multi-agency, and this record's name is non-empty. A null
                // childOrganizations makes the comparison false.
                val showOrgName =
                    (confHelper.childOrganizations?.isNullOrEmpty() == false || confHelper.isMultiAgencyOrganisation)
                            && fareCapping.organizationName.isNotEmpty()

                if (showOrgName) {
                    // The start index is recorded before appending so that the bold span covers
                    // exactly the name. INCLUSIVE_EXCLUSIVE means text inserted at the start would
                    // be bolded, but text inserted at the end would not.
                    val orgNameBoldStart = length

                    color(context.getColor(R.color.orgAccentBackgroundColor)) {
                        append(fareCapping.organizationName)
                    }

                    setSpan(StyleSpan(Typeface.BOLD), orgNameBoldStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // The newline is appended after the span is set, so the bold stops at the name
                    // and the type begins on its own line.
                    append("\n")
                }

                color(context.getColor(R.color.orgCollectionPrimaryTextColor)) {
                    append(fareCapping.type)
                }
            }
        }

        // These values are passed positionally as the second and third constructor arguments, so
        // their order matters.
        val label = fareCapping.currentQuantity
        val cycleProgress = fareCapping.targetQuantity
        val description = fareCapping.description

        // Example: with current 3 and target 10, the text is "3 " in bold accent, then the
        // fare_capping_of string and a space in primary, then "10 " in bold accent, then the
        // plural used string.
        val capProgress = SpannableStringBuilder().apply {

            context?.let {
                val boldStart = length
                color(context.getColor(R.color.orgAccentBackgroundColor)) {
                    append("${fareCapping.currentQuantity} ")
                }

                setSpan(StyleSpan(Typeface.BOLD), boldStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                color(context.getColor(R.color.orgCollectionPrimaryTextColor)) {
                    append(context.getString(R.string.fare_capping_of) + " ")
                }

                // A second start index is needed because the first bold span has already closed.
                // The trailing space falls inside each bold range.
                val boldStart1 = length
                color(context.getColor(R.color.orgAccentBackgroundColor)) {
                    append("${fareCapping.targetQuantity} ")
                }

                setSpan(StyleSpan(Typeface.BOLD), boldStart1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                color(context.getColor(R.color.orgCollectionPrimaryTextColor)) {
                    append(
                        context.getString(
                            if (confHelper.getUseWordingFare()) R.string.fare_capping_pass_used_plural_fare else R.string.fare_capping_pass_used_plural
                        )
                    )
                }
            }
        }

        val cycleStart = Utils.run {
            // If the server time does not convert, 0 ms is used and the epoch is formatted instead
            // of leaving the text blank; orEmpty turns a null result into "".
            confHelper.getFormattedDateAndTime(convertToCalendarFormServer(fareCapping.cycleStartTime)?.timeInMillis ?: 0)
                .orEmpty()
        }
        // Each of the four date values converts the server time again on its own.
        val cycleStartForAccessibility = Utils.run {
            confHelper.getFormattedDateAndTimeForAccessibility(convertToCalendarFormServer(fareCapping.cycleStartTime)?.timeInMillis ?: 0)
                .orEmpty()
        }
        val cycleEnd = Utils.run {
            confHelper.getFormattedDateAndTime(convertToCalendarFormServer(fareCapping.cycleEndTime)?.timeInMillis ?: 0)
                .orEmpty()
        }
        val cycleEndForAccessibility = Utils.run {
            confHelper.getFormattedDateAndTimeForAccessibility(convertToCalendarFormServer(fareCapping.cycleEndTime)?.timeInMillis ?: 0)
                .orEmpty()
        }
        // Entries are separated by a blank line; an empty list gives "".
        val moreInfo = fareCapping.moreInfo.joinToString("\n\n")

        return FareCappingBindingData(
            orgName,
            label,
            cycleProgress,
            capProgress,
            description,
            cycleStart,
            cycleStartForAccessibility,
            cycleEnd,
            cycleEndForAccessibility,
            moreInfo,
        )
    }

    override fun getItemCount(): Int = bindingDataList.size

    /**
     * The checks run in order. Example: current 0 gives no progress even when the target is 0; 5
     * of 5 or 7 of 5 gives complete; 3 of 5 gives in progress.
     */
    override fun getItemViewType(position: Int): Int {
        val bindingData = bindingDataList[position]

        return when {
            bindingData.currentQuantity == 0 -> FARE_CAPPING_STATE_NO_PROGRESS
            bindingData.currentQuantity >= bindingData.targetQuantity -> FARE_CAPPING_STATE_COMPLETE_PROGRESS
            else -> FARE_CAPPING_STATE_IN_PROGRESS
        }
    }

    override fun onBindViewHolder(holder: BaseFareCapViewHolder, position: Int) {
        holder.bind(bindingDataList[position])
    }

    /**
     * Any view type other than 0 or 1 falls through to the complete layout. Only the no-progress
     * holder receives no ConfHelper, because it sets no extra text.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFareCapViewHolder = when (viewType) {
        FARE_CAPPING_STATE_NO_PROGRESS -> ItemFareCapStateNoProgressBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let(::EmptyProgressViewHolder)

        FARE_CAPPING_STATE_IN_PROGRESS -> ItemFareCapInProgressBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { InProgressViewHolder(it, confHelper) }

        else -> ItemFareCapStateCompleteBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { CompleteProgressViewHolder(it, confHelper) }
    }

    /**
     * Subclasses call super.bind first, so their direct text assignments land after the pending
     * bindings have executed.
     */
    abstract class BaseFareCapViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        open fun bind(bindingData: FareCappingBindingData) {
            // 10 is the generated data-binding variable id of the binding data
            binding.setVariable(10, bindingData)
            // Bindings run immediately instead of on the next frame, so the row has its content
            // when RecyclerView measures it.
            binding.executePendingBindings()
        }
    }

    class EmptyProgressViewHolder(binding: ItemFareCapStateNoProgressBinding) :
        BaseFareCapViewHolder(binding)

    class InProgressViewHolder(
        private val binding: ItemFareCapInProgressBinding,
        private val confHelper: ConfHelper
    ) :
        BaseFareCapViewHolder(binding) {
        /**
         * getUseWordingFare is read again on every bind, so the labels follow the current setting.
         */
        override fun bind(bindingData: FareCappingBindingData) {
            super.bind(bindingData)
            binding.detailText.text = binding.root.context.getString(
                if (confHelper.getUseWordingFare()) {
                    R.string.fare_capping_count_started_label_fare
                } else {
                    R.string.fare_capping_count_started_label_fare
                }
            )
            binding.statusText.text = binding.root.context.getString(
                if (confHelper.getUseWordingFare()) {
                    R.string.fare_capping_final_pass_activation_label_fare
                } else {
                    R.string.fare_capping_final_pass_activation_label
                }
            )
        }
    }

    class CompleteProgressViewHolder(
        private val binding: ItemFareCapStateCompleteBinding,
        private val confHelper: ConfHelper
    ) : BaseFareCapViewHolder(binding) {
        /**
         * The expiry label switches between fare and pass wording according to the same flag.
         */
        override fun bind(bindingData: FareCappingBindingData) {
            super.bind(bindingData)
            binding.passExpires.text = itemView.context.getString(
                if (confHelper.getUseWordingFare()) {
                    R.string.fare_capping_free_pass_expires_fare
                } else {
                    R.string.fare_capping_free_pass_expires
                }
            )
        }
    }

    /**
     * These ids must stay distinct, because onCreateViewHolder maps them back to layouts and
     * treats unknown values as complete.
     */
    companion object {
        const val FARE_CAPPING_STATE_NO_PROGRESS = 0
        const val FARE_CAPPING_STATE_IN_PROGRESS = 1
        const val FARE_CAPPING_STATE_COMPLETE_PROGRESS = 2
    }
}
