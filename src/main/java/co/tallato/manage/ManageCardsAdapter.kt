/*
 * Shows a list of fare media as themed cards in a RecyclerView, with colours, labels and feature
 * switches taken from a ConfHelper. addAll replaces the whole backing list and redraws everything.
 * onCreateViewHolder inflates one card layout, and onBindViewHolder passes the item and the
 * ConfHelper to the holder's bind. bind fills the card in one pass: colours and texts, then a
 * blocked layout or a normal one chosen by the item's state, then the balance and card type. When
 * commuter benefit funds are allowed, bind also sets a click handler that opens a dialog splitting
 * the balance into two funds.
 */
package co.tallato.manage

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.Api.ApiUtility
import co.tallato.widgets.DateTimeTextView
import co.tallato.widgets.LoadingTextView
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.isOnline
import co.tallato.widgets.util.show
import co.tallato.widgets.util.showFundsBreakupDialog

import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmField

import timber.log.Timber

class ManageCardsAdapter(private val confHelper: ConfHelper) :
    RecyclerView.Adapter<ManageCardsAdapter.ManageCardsViewHolder>() {


    /**
     * Stable ids are turned on in init, so the setting is in place before the adapter can be
     * attached and observed. RecyclerView rejects this change once observers are registered.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * The adapter's own copy of the items. Only addAll changes it, so later changes to the
     * caller's list are not shown until addAll runs again.
     */
    private val fareMediaList: MutableList<FareMedium> = ArrayList()

    /**
     * Replaces the list rather than adding to it, so passing an empty list clears every card.
     * Because ids are stable, RecyclerView can match old and new items by id after
     * notifyDataSetChanged.
     */
    fun addAll(fareMedia: List<FareMedium>) {
        fareMediaList.clear()
        fareMediaList.addAll(fareMedia)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fareMediaList.size


    /**
     * The id is the uuid's hashCode widened to Long, so it always falls within the Int range.
     * Items with equal uuids get the same id.
     */
    override fun getItemId(position: Int) = fareMediaList[position].uuid.hashCode().toLong()

    /**
     * The views are bound by ButterKnife in init and declared nullable. Every use goes through ?.,
     * so a view missing from the layout is skipped instead of throwing.
     */
    class ManageCardsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.cardView)
        @JvmField
        var cardView: CardView? = null

        @BindView(R.id.cardNameTextView)
        @JvmField
        var textViewCardName: TextView? = null

        @BindView(R.id.cardNumberTextView)
        @JvmField
        var textViewCardNumber: TextView? = null

        @BindView(R.id.textViewCategory)
        @JvmField
        var textViewCategory: TextView? = null

        @BindView(R.id.textViewLastUpdatedLabel)
        @JvmField
        var textViewLastUpdatedLabel: TextView? = null

        @BindView(R.id.textViewLastUpdated)
        @JvmField
        var textViewLastUpdated: DateTimeTextView? = null

        @BindView(R.id.textViewTransferTimeLabel)
        @JvmField
        var textViewTransferTimeLabel: TextView? = null

        @BindView(R.id.textViewTransferTime)
        @JvmField
        var textViewTransferTime: TextView? = null

        @BindView(R.id.imageViewLogo)
        @JvmField
        var imageViewLogo: ImageView? = null

        @BindView(R.id.textViewStoredValue)
        @JvmField
        var textViewStoredValue: LoadingTextView? = null

        @BindView(R.id.textViewCardStatus)
        @JvmField
        var textViewCardStatus: TextView? = null

        @BindView(R.id.textViewCardType)
        @JvmField
        var textViewCardType: TextView? = null

        @BindView(R.id.balance_info_group)
        @JvmField
        var balanceInfoGroup: Group? = null

        @BindView(R.id.dividerGuidelineBottomMost)
        @JvmField
        var bottomGuideline: Guideline? = null

        @BindView(R.id.blockedCardMessage)
        @JvmField
        var blockedCardMessage: TextView? = null

        // Read from ConfHelper on the first bind of this holder and kept for every rebind; only
        // the balance group's visibility uses this cached value.
        private var commuterBenefitsFundsAllowed: Boolean? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        // Holders are recycled, so each bind sets the text, visibility or alpha of the views it
        // touches from this item alone. This keeps values from a previous card from showing
        // through.
        fun bind(fareMedium: FareMedium, confHelper: ConfHelper) {
            cardView?.setCardBackgroundColor(confHelper.dataThemeBackgroundColor)
            textViewCardName?.setTextColor(confHelper.dataThemePrimaryTextColor)
            textViewCardNumber?.setTextColor(confHelper.dataThemePrimaryTextColor)
            textViewCategory?.setTextColor(confHelper.dataThemePrimaryTextColor)
            textViewLastUpdated?.setTextColor(confHelper.dataThemePrimaryTextColor)
            textViewLastUpdatedLabel?.setTextColor(confHelper.dataThemePrimaryTextColor)
            textViewTransferTimeLabel?.setTextColor(confHelper.dataThemePrimaryTextColor)
            textViewTransferTime?.setTextColor(confHelper.dataThemePrimaryTextColor)

            if (commuterBenefitsFundsAllowed == null) {
                commuterBenefitsFundsAllowed = confHelper.isCommuterBenefitsFundsAllowed()
            }

            balanceInfoGroup?.visibility =
                if (commuterBenefitsFundsAllowed == true) VISIBLE else GONE
            val nickname = fareMedium.nickname
            textViewCardName?.text = nickname
            // INVISIBLE rather than GONE keeps the name's space in the layout, so cards with and
            // without a nickname line up the same way.
            textViewCardName?.visibility =
                if (TextUtils.isEmpty(nickname)) View.INVISIBLE else View.VISIBLE
            textViewCardNumber?.let {
                it.text = String.format(
                    it.context.getString(R.string.fare_medium_id),
                    fareMedium.printedCardNumber
                )
            }
            textViewCategory?.text = fareMedium.category
            // A missing download time becomes 0L, the epoch, before it is formatted. If the
            // formatter returns null, the last-updated value is hidden below.
            val lastDownloadTime = fareMedium.lastDownloadTime ?: 0L
            val formattedDateAndTime = confHelper.getFormattedDateAndTime(lastDownloadTime)

            // The logo is looked up by name on every bind. Any exception is logged and gives null,
            // and setting null clears the ImageView, so no logo from an earlier card stays.
            val logo: Drawable? = try {
                confHelper.getDrawableByName("fare_medium_logo")
            } catch (exception: Exception) {
                Timber.e("Failure to get drawable id. %s", exception.toString())
                null
            }

            imageViewLogo?.setImageDrawable(logo)
            // State 2 marks a blocked card
            if (fareMedium.state == 2) {
                // A blocked card shows its logo at half opacity, hides both time rows and shows
                // the blocked message instead.
                imageViewLogo?.alpha = 0.5f
                textViewTransferTimeLabel?.hide()
                textViewTransferTime?.hide()
                textViewLastUpdatedLabel?.hide()
                textViewLastUpdated?.hide()
                blockedCardMessage?.show()
            } else {
                imageViewLogo?.alpha = 1f
                // When the formatted date is null, only the value view is made invisible; the
                // label keeps whatever visibility it had.
                formattedDateAndTime?.let {
                    textViewLastUpdatedLabel?.visibility = View.VISIBLE
                    textViewLastUpdated?.visibility = View.VISIBLE
                    val fareMediaLastUpdateLabel = confHelper.conf?.clients?.customerMobile?.fareMediaLastUpdateLabel
                    if (fareMediaLastUpdateLabel != null) {
                        // Looks up the label by the exact language tag. For example, a device set
                        // to French (Canada) looks for "fr-CA". If only "fr" is present, the
                        // lookup falls to "en-US" and then to the string resource. A space is
                        // added after the label to separate it from the date.
                        val languageCode = Locale.getDefault().toLanguageTag()
                        val label = if (fareMediaLastUpdateLabel.containsKey(languageCode)) {
                            fareMediaLastUpdateLabel[languageCode]
                        } else if (fareMediaLastUpdateLabel.containsKey("en-US")) {
                            fareMediaLastUpdateLabel["en-US"]
                        } else {
                            itemView.context.getString(R.string.fare_medium_last_update)
                        }
                        textViewLastUpdatedLabel?.text = "$label "
                    } else {
                        textViewLastUpdatedLabel?.text = "${textViewLastUpdated?.context?.getString(R.string.fare_medium_last_update)} "
                    }
                    // Uses the same lastDownloadTime as the check above. The triple's parts are
                    // passed in the order third, first, second.
                    textViewLastUpdated?.setDateTime(
                        Date(lastDownloadTime),
                        confHelper.dateTimeLocaleFormatTriple.third,
                        confHelper.dateTimeLocaleFormatTriple.first,
                        confHelper.dateTimeLocaleFormatTriple.second
                    )
                } ?: run {
                    textViewLastUpdated?.visibility = View.INVISIBLE
                }


                if (confHelper.isTransferTimeEnabled()) {
                    textViewTransferTimeLabel?.visibility = VISIBLE
                    textViewTransferTime?.visibility = VISIBLE
                    textViewTransferTimeLabel?.text =
                        textViewTransferTimeLabel?.context?.getString(R.string.fare_medium_transfer_time)

                    // Cleared first so that a recycled card does not keep an earlier transfer time
                    // when this item has none.
                    textViewTransferTime?.text = ""
                    // Connectivity is checked only at bind time. The card does not update when the
                    // network changes until it is bound again.
                    val isOnlineNow =
                        textViewTransferTime?.context?.let {
                            it.isOnline()
                        } ?: false

                    if (isOnlineNow) {
                        val transferTime = fareMedium.transferTime
                        // A null or empty transferTime leaves the text blank. If the parsed
                        // calendar is null, both the text and the accessibility description fall
                        // back to time 0L.
                        if (fareMedium.transferTime != null && !TextUtils.isEmpty(transferTime)) {
                            val calendarFromS = ApiUtility.getCalendarFromS(transferTime)
                            textViewTransferTime?.text =
                                "${textViewTransferTime?.context?.getString(R.string.fare_medium_transfer_time_text)} ${
                                    confHelper.getFormattedDateAndTime(calendarFromS?.timeInMillis
                                            ?: 0L)
                                }"

                            // Screen readers get a description built with the accessibility
                            // formatter, in place of the visible text.
                            textViewTransferTime?.contentDescription =
                                "${textViewTransferTime?.context?.getString(R.string.fare_medium_transfer_time_text)} ${
                                    confHelper.getFormattedDateAndTimeForAccessibility(
                                        calendarFromS?.timeInMillis
                                                ?: 0L)
                                }"
                        }
                    } else {
                        textViewTransferTime?.text =
                            textViewTransferTimeLabel?.context?.getString(R.string.fare_medium_transfer_time_offline_msg)
                    }
                } else {
                    textViewTransferTimeLabel?.visibility = GONE
                    textViewTransferTime?.visibility = GONE
                    // With the transfer rows gone, the bottom guideline is moved to 93% of the
                    // parent. Assigning layoutParams again triggers a new layout pass.
                    bottomGuideline?.let {
                        val params = it.layoutParams as ConstraintLayout.LayoutParams
                        params.guidePercent = 0.93f
                        it.layoutParams = params
                    }
                    // setPadding takes pixels, so this top padding of 16 does not scale with
                    // screen density.
                    textViewLastUpdated?.setPadding(0, 16,0,0)
                }
                blockedCardMessage?.hide()
            }

            // The stored value, formatted with the configured currency symbol, is reused below for
            // the balance group's accessibility description.
            val configurationPurchaseOptionsCurrencySymbol =
                confHelper.getConfigurationPurchaseOptionsCurrencySymbol(fareMedium.storedValue)
            textViewStoredValue?.setLoadedText(configurationPurchaseOptionsCurrencySymbol)
            // The status view uses the same state check as the blocked layout above, so it is
            // shown only for state 2.
            textViewCardStatus?.visibility =
                if (fareMedium.state == 2) VISIBLE else GONE
            // Type 220 is a virtual card
            textViewCardType?.text =
                itemView.context.getString(
                    if (fareMedium.type == 220) R.string.fare_medium_type_virtual
                    else R.string.fare_medium_type_physical
                )
            // Bind balance info breakup
            if (confHelper.isCommuterBenefitsFundsAllowed()) {
                // Gives screen readers the balance as one spoken value for the whole group.
                balanceInfoGroup?.contentDescription =
                    itemView.context.getString(
                        R.string.fare_medium_balance_voonly,
                        configurationPurchaseOptionsCurrencySymbol
                    )
                // The listener builds the dialog rows at click time, in a fixed order: the general
                // fund from postTaxBalance, then the commuter benefit fund from preTaxBalance. It
                // reads the fareMedium captured by this bind.
                val balanceClickListener = View.OnClickListener {
                    val fundsBreakup = ArrayList<Pair<String, String>>()
                    val generalFundTitle =
                        itemView.context.getString(R.string.fund_breakup_dialog_general_fund)
                    val generalFunds =
                        confHelper.getConfigurationPurchaseOptionsCurrencySymbol(fareMedium.postTaxBalance)
                    fundsBreakup.add(Pair(generalFundTitle, generalFunds))

                    val taxBenefitFundTitle =
                        itemView.context.getString(R.string.fund_breakup_dialog_commuter_benefit)
                    val taxBenefitFunds =
                        confHelper.getConfigurationPurchaseOptionsCurrencySymbol(fareMedium.preTaxBalance)
                    fundsBreakup.add(Pair(taxBenefitFundTitle, taxBenefitFunds))
                    itemView.context.showFundsBreakupDialog(
                        itemView.context.getString(R.string.fare_medium_fund_breakup_dialog_title),
                        fundsBreakup
                    )
                }
                // A ConstraintLayout Group does not receive clicks itself, so the listener is set
                // on each view the group references. An id that is not found in itemView is
                // skipped.
                balanceInfoGroup?.referencedIds?.forEach { id ->
                    itemView.findViewById<View>(id)?.setOnClickListener(balanceClickListener)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ManageCardsViewHolder, position: Int) {
        holder.bind(fareMediaList[position], confHelper)
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself. The
     * parent is still passed so that the layout's params are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ManageCardsViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.manage_cards_item,
            parent, false
        )
    )
}
