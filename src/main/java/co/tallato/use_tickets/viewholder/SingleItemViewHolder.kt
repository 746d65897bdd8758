/*
 * Binds one pass card in the use-tickets list and owns its click, selection, more-dots and
 * unavailable-state views. The adapter must call setClickListener, setPassType and setPasses
 * before bind or addSingleItemRow, because the listener and pass type are lateinit and passes
 * starts empty. bind refreshes the card for one pass and shows a dimmed overlay with a reason when
 * the pass is unavailable. addSingleItemRow adds SingleItemRowHolder rows to the single_product
 * layout, and removeRows clears them when the holder is reused.
 */
package co.tallato.use_tickets.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import co.tallato.CustomerMobileApp
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.Pass
import co.tallato.sdk.model.config.RowType
import co.tallato.use_tickets.PassType
import co.tallato.use_tickets.UseTicketsAccessibility
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew
import co.tallato.use_tickets.passview.SingleItemRowHolder

import java.util.ArrayList

import javax.inject.Inject

import timber.log.Timber

class SingleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @Inject
    lateinit var confHelper: ConfHelper
    private val card: CardView = itemView.findViewById(R.id.card)
    private val passLayout: LinearLayout = itemView.findViewById(R.id.pass_layout)
    private val availableLayout: FrameLayout = itemView.findViewById(R.id.available_ll)
    private val singleProductLayout: LinearLayout = itemView.findViewById(R.id.single_product)
    private val passTypeText: TextView = itemView.findViewById(R.id.pass_type)
    private val productLogo: ImageView = itemView.findViewById(R.id.iv_product_logo)

    /**
     * This field is lateinit, so a card or dots tap before setClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clickListener: UseTicketsAdapterNew.ClickListener


    private val selectionOverlay: LinearLayout = itemView.findViewById(R.id.selection_overlay)
    private val unavailableOverlay: LinearLayout =
        itemView.findViewById(R.id.unavailable_pass_view_overlay)
    private val unavailableIcon: ImageView = itemView.findViewById(R.id.unavailable_icon)
    private val unavailableText: TextView = itemView.findViewById(R.id.unavailable_text)
    private val unavailableReasonText: TextView = itemView.findViewById(R.id.unavailable_reason_text)
    val moreDots: ImageView = itemView.findViewById(R.id.more_dots)


    /**
     * addSingleItemRow casts this to PassType, so setPassType must run first.
     */
    private lateinit var passTypeEnum: Enum<PassType>
    private var passes: List<Pass> = ArrayList()

    /**
     * Read-only alias of productLogo for callers outside this holder.
     */
    val productImage: ImageView
        get() = productLogo

    val frameLayout: FrameLayout
        get() = availableLayout

    init {
        CustomerMobileApp.component.inject(this)

        card.setOnClickListener {
            // bindingAdapterPosition is read at tap time, so the tap follows moves made after
            // binding. NO_POSITION, or an index beyond passes (as when the list has shrunk), skips
            // the tap.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION && (position in passes.indices)) {
                clickListener.onClick(passes[position], selectionOverlay, card, passes.size)
            }
        }
    }

    private fun bindUnavailableOverlay(pass: Pass) {
        unavailableOverlay.visibility = View.VISIBLE
        unavailableIcon.visibility = View.VISIBLE
        unavailableText.visibility = View.VISIBLE
        unavailableReasonText.visibility = View.VISIBLE

        // An alpha of 150 out of 255 gives black at about 59% opacity, which dims the card but
        // leaves it visible.
        unavailableOverlay.background = ColorDrawable(
            ColorUtils.setAlphaComponent(Color.BLACK, 150)
        )

        // If setting white throws, the same three views fall back to the accent theme's primary
        // text colour.
        try {
            unavailableIcon.imageTintList = ColorStateList.valueOf(Color.WHITE)
            unavailableText.setTextColor(Color.WHITE)
            unavailableReasonText.setTextColor(Color.WHITE)
        } catch (e: Exception) {
            unavailableIcon.imageTintList =
                ColorStateList.valueOf(confHelper.accentThemePrimaryTextColor)
            unavailableText.setTextColor(confHelper.accentThemePrimaryTextColor)
            unavailableReasonText.setTextColor(confHelper.accentThemePrimaryTextColor)
        }

        // A value of -1 blanks the icon and both texts, and each value from 1 to 6 picks an icon,
        // a headline and a reason. Any other value changes none of the three, so they keep
        // whatever an earlier bind left.
        when (pass.lockedReason) {
            -1 -> {
                unavailableIcon.setImageDrawable(null)
                unavailableText.text = ""
                unavailableReasonText.text = ""
            }
            1 -> {
                unavailableIcon.setImageResource(R.drawable.locked_material)
                unavailableText.setText(R.string.use_tickets_saved_elsewhere)
                unavailableReasonText.setText(R.string.unavailable_saved_to_another_device)
            }
            2 -> {
                unavailableIcon.setImageResource(R.drawable.download_pass_material)
                unavailableText.setText(R.string.loading)
                unavailableReasonText.setText(R.string.unavailable_ticket_data_not_downloaded)
            }
            3 -> {
                unavailableIcon.setImageResource(R.drawable.warning_material)
                unavailableText.setText(R.string.use_tickets_data_error)
                unavailableReasonText.setText(R.string.unavailable_please_contact_customer_support)
            }
            4 -> {
                unavailableIcon.setImageResource(R.drawable.time_restricted_material)
                unavailableText.setText(R.string.use_tickets_time_restriction)
                unavailableReasonText.setText(R.string.unavailable_time_based_restriction)
            }
            5 -> {
                unavailableIcon.setImageResource(R.drawable.outdated_ticket_material)
                unavailableText.setText(R.string.use_tickets_redownload_required)
                unavailableReasonText.setText(R.string.unavailable_please_invalid_v3)
            }
            6 -> {
                unavailableIcon.setImageResource(R.drawable.photo_restricted_material)
                unavailableText.setText(R.string.account_photo_required)
                unavailableReasonText.setText(R.string.unavailable_account_photo_required)
            }
        }
    }

    private fun selectUnselectPassOverlay(pass: Pass) {
        if (pass.selected) {
            selectionOverlay.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the overlay takes no layout space when the pass is
            // not selected.
            selectionOverlay.visibility = View.GONE
        }
    }

    /**
     * Reassigned on every bind, so a tap reports the pass now shown rather than one from before
     * the holder was recycled.
     */
    private fun setupMoreDotsClickListener(pass: Pass) {
        // Set the click listener on the dots ImageView
        moreDots.setOnClickListener {
            // When the dots are clicked, call the interface method
            clickListener.onMoreDotsClick(pass)
        }
    }

    fun addSingleItemRow(type: RowType?, position: Int, context: Context) {
        if (type != null && passes.isNotEmpty() && position != -1) {
            val singleItemRowHolder =
                SingleItemRowHolder(
                    type, card, context
                )
            // Throws if setPassType has not run, or if the stored enum is not a PassType.
            singleItemRowHolder.setPassType(passTypeEnum as PassType)
            singleItemRowHolder.bindPass(passes[position],false)
            // The row's own dots report the same pass the row was built from, through the holder's
            // listener.
            singleItemRowHolder.setOnMoreDotsClickListener { clickListener.onMoreDotsClick(passes[position]) }
            singleProductLayout.addView(singleItemRowHolder.rowView)
        }
    }

    fun bind(pass: Pass) {
        selectUnselectPassOverlay(pass)
        passTypeText.text = pass.labelName

        if (pass.isUnavailable) {
            bindUnavailableOverlay(pass)
        } else {
            // All four views are hidden here because a recycled holder may still show the overlay
            // from an earlier unavailable pass.
            unavailableOverlay.visibility = View.GONE
            unavailableIcon.visibility = View.GONE
            unavailableText.visibility = View.GONE
            unavailableReasonText.visibility = View.GONE
        }
        setupMoreDotsClickListener(pass)

        // Posted to the card's message queue, so the announcement runs after this bind has
        // returned.
        card.post {
            UseTicketsAccessibility.announceForAccessibility(card, pass.accessibilityText.toString())
        }
    }

    fun removeRows() {
        singleProductLayout.removeAllViews()
    }

    fun setClickListener(clickListener: UseTicketsAdapterNew.ClickListener) {
        this.clickListener = clickListener
    }

    fun setPassType(passType: Enum<PassType>) {
        this.passTypeEnum = passType
    }

    fun setPasses(passes: List<Pass>) {
        // Logs only the count, under a fixed tag.
        Timber.tag("TAG").d("PASSES: ${passes.size}")
        this.passes = passes
    }

    fun showDots(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so hidden dots take no space in the layout.
        moreDots.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
