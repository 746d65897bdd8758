/*
 * Lets the user move balance from one fare card to another: pick a source card, pick a different
 * destination card, type an amount, then submit it through the view model. The view model supplies
 * the card list, loading states, errors and the transfer result as LiveData, and the fragment
 * redraws the shared empty-state layout from them. Choosing a source resets the destination,
 * amount and projected balance, and the amount field stays disabled until a destination is chosen.
 * Every amount edit is clamped to the source balance and checked against the view model's maximum
 * card limit before the transfer button is enabled.
 */
package co.tallato.transfer_balance

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentTransferBalanceBinding
import co.tallato.databinding.VirtualCardSelectionDialogBinding
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.sam.R
import co.tallato.transfer_virtual_card.FareMediumSelectionAdapter
import co.tallato.widgets.NoPaddingArrayAdapter
import co.tallato.widgets.util.postDelay
import co.tallato.widgets.util.requestAccessibilityFocus

/**
 * Hosted by an activity whose intent may carry "ForRemoveCard" and a "fare_media" card to
 * preselect. On success it returns RESULT_OK with the destination's fareMediumId; on cancel or
 * error it returns RESULT_CANCELED.
 */
class TransferBalanceFragment : BaseMvvmFragment() {
    private lateinit var binding: FragmentTransferBalanceBinding
    private lateinit var viewModel: TransferBalanceViewModel
    /**
     * Source card; stays null until onFromCardSelected runs, and the amount watcher and transfer
     * button rely on it being set by then.
     */
    internal var fromCardMedium: FareMedium? = null
    /**
     * Destination card; it is not cleared when a new source is picked, so it can still hold the
     * previous choice.
     */
    internal var toCardMedium: FareMedium? = null
    /**
     * Holds the most recent selection popup so canGoBack can dismiss it.
     */
    private var fundPopupWindow: PopupWindow? = null
    /**
     * Guards showSelectionPopUp against opening a second popup; reset only on item selection or in
     * canGoBack.
     */
    internal var isPopupShowing: Boolean = false
    /**
     * Picks the back-button label used by every error screen in this fragment.
     */
    private var forRemoveCard = false

    /**
     * With commuter-benefit funds allowed, the balance is the sum of both pots, e.g. pre-tax 300
     * plus post-tax 200 gives 500; otherwise the card's own transferable balance is used.
     */
    internal fun getCardBalance(medium: FareMedium) =
        if (confHelper.isCommuterBenefitFundsAllowed) {
            medium.preTaxBalance + medium.postTaxBalance
        } else {
            medium.getTransferableBalance()
        }

    /**
     * True only when the fund spinner's selected item has key 2, the commuter-benefits entry built
     * in showChooseCardFundSelectionPopup. The same config flag that fills that spinner guards the
     * cast, so the spinner has items whenever it is read.
     */
    private val commuterBenefitFundStatus: Boolean
        get() {
            return if (confHelper.isCommuterBenefitFundsAllowed) {
                binding.chooseCardSpinner.selectedItem.let {
                    it as ChooseCardItem
                    it.key == 2
                }
            } else {
                false
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModelClass = TransferBalanceViewModel::class.java
        val transferBalanceViewModel =
            CustomerMobileApp.appComponent.transferBalanceViewModel
        // Returns the instance taken from the app component rather than constructing one. Any
        // other requested class throws, so this factory serves only TransferBalanceViewModel.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass == viewModelClass) {
                    @Suppress("UNCHECKED_CAST")
                    return transferBalanceViewModel as T
                }
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        }
        // ViewModelProvider keeps the model for this fragment's scope, so the factory is consulted
        // only when no model is stored yet.
        this.viewModel = ViewModelProvider(this, factory).get(TransferBalanceViewModel::class.java)
    }

    override fun onInject() {
        // Fills the fragment's injected members, such as the configuration helper used throughout,
        // from the app component.
        CustomerMobileApp.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = FragmentTransferBalanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val intent = activity?.intent
        forRemoveCard = intent?.getBooleanExtra("ForRemoveCard", false) ?: false

        binding.fromCardName.setOnClickListener { showFromCardSelectionPopup() }
        binding.fromCardArrow.setOnClickListener { showFromCardSelectionPopup() }

        binding.toCardName.setOnClickListener { showToCardSelectionPopup() }
        binding.toCardDropdown.setOnClickListener { showToCardSelectionPopup() }

        binding.toCardName.contentDescription =
            getString(R.string.transfer_balance_select_card_to_transfer_voonly)

        // The initial text is set before the watcher is attached, so the watcher does not run
        // while no source card exists yet.
        binding.valueToTransfer.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(0))
        binding.valueToTransfer.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.android_default_text_color
            )
        )
        // Rewrites the field on every edit into a clamped, currency-formatted amount and updates
        // the button, colour and projected balance.
        binding.valueToTransfer.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    var tempText = s.toString()
                    // The watcher detaches itself before calling setText and reattaches at the
                    // end; without this, its own setText would call it again in a loop.
                    binding.valueToTransfer.removeTextChangedListener(this)
                    // Keeps only digits, so symbols and separators are dropped; for example
                    // "$1,250" becomes 1250.
                    var amtStr = tempText.replace("\\D".toRegex(), "")
                    // sometimes transferred balance's amount is empty, to avoid crash.
                    if (!amtStr.isBlank()) {
                        var amount = amtStr.toInt()
                        // Clamp: with a source balance of 500, typing digits "900" leaves amount
                        // at 500, and the field is rewritten to the formatted 500.
                        if (amount > getCardBalance(fromCardMedium!!)) {
                            amount = getCardBalance(fromCardMedium!!)
                        }
                        // The button is enabled for any positive amount here, but the
                        // updateNewCardBalance call below may disable it again when the limit
                        // would be exceeded.
                        binding.transferButton.isEnabled = amount > 0
                        if (amount > 0) {
                            binding.valueToTransfer.setTextColor(
                                ContextCompat.getColor(
                                    context!!, R.color.orgCollectionPrimaryTextColor
                                )
                            )
                        } else {
                            binding.valueToTransfer.setTextColor(
                                ContextCompat.getColor(
                                    context!!, R.color.android_default_text_color
                                )
                            )
                        }

                        tempText = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(amount)
                        binding.valueToTransfer.setText(tempText)
                        // Puts the cursor at the end, since setText would otherwise move it and
                        // break further typing.
                        binding.valueToTransfer.setSelection(tempText.length)

                        if (this@TransferBalanceFragment.toCardMedium != null) {
                            updateNewCardBalance(amount, this@TransferBalanceFragment.toCardMedium!!)
                        }
                    }
                    binding.valueToTransfer.addTextChangedListener(this)
                }
            }
        })

        binding.transferButton.setOnClickListener {
            if (isOnline) {
                if (fromCardMedium != null && toCardMedium != null) {
                    val formattedText = binding.valueToTransfer.text.toString()
                    // Reuses the same digit-stripping as the watcher, so the displayed formatted
                    // text is turned back into the integer amount that is sent.
                    var amount = formattedText.replace("\\D".toRegex(), "")
                    // Sends both cards' uuids, the amount and whether the commuter-benefits fund
                    // is selected; the outcome arrives through transferBalanceStatus.
                    viewModel.transferBalance(
                        fromCardMedium!!.uuid,
                        toCardMedium!!.uuid,
                        Integer.parseInt(amount),
                        commuterBenefitFundStatus
                    )
                }
            } else {
                connectionErrorDialog()
            }
        }

        binding.emptyStateLayout.showContent()
        // Observers are registered before the fetches so the loading, list and error states they
        // post drive the layout.
        setupObservers()
        viewModel.getFareMediums()

        viewModel.getAutoLoadConfig()

        val fromNodeInfo = AccessibilityNodeInfo.obtain(binding.fromCardName)
        fromNodeInfo.setCanOpenPopup(true)

        val toNodeInfo = AccessibilityNodeInfo.obtain(binding.toCardName)
        toNodeInfo.setCanOpenPopup(true)
    }

    /**
     * Applies a new source card and resets everything that depends on it. A zero or negative
     * balance blocks choosing a destination and a fund, and moves accessibility focus to the error
     * after a short delay so it is read once visible.
     */
    internal fun onFromCardSelected(medium: FareMedium) {
        fromCardMedium = medium
        binding.fromCardName.text = getString(
            R.string.transfer_balance_fare_medium_name_display_format,
            medium.nickname,
            medium.printedCardNumber
        )
        val availableBalance = getCardBalance(medium)
        binding.cardBalance.text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(availableBalance)
        if (availableBalance <= 0) {
            binding.cardBalanceErrorMsg.visibility = View.VISIBLE
            binding.toCardName.isEnabled = false
            binding.toCardDropdown.isEnabled = false
            this.postDelay(200) {
                binding.cardBalanceErrorMsg.requestAccessibilityFocus()
            }
            binding.chooseCardSpinner.isEnabled = false
        } else {
            binding.cardBalanceErrorMsg.visibility = View.GONE
            binding.toCardName.isEnabled = true
            binding.toCardDropdown.isEnabled = true
            binding.chooseCardSpinner.isEnabled = true
        }
        // Picks the label by pre-tax balance alone: zero shows the plain card-balance label, any
        // other value shows the transferable-balance label.
        binding.cardBalanceLabel.text = if (medium.preTaxBalance == 0)
            getString(R.string.transfer_balance_card_balance)
        else
            getString(R.string.transfer_balance_transferable_balance)

        binding.toCardName.text = ""
        binding.toCardName.contentDescription =
                getString(R.string.transfer_balance_select_card_to_transfer_voonly)
        // This setText fires the amount watcher with amount 0, which disables the button and may
        // recompute a projected balance for a previously chosen destination. The next line then
        // overwrites that projection with zero.
        binding.valueToTransfer.setText(
            confHelper.getConfigurationPurchaseOptionsCurrencySymbol(0))
        binding.newCardBalanceValue.text =
            confHelper.getConfigurationPurchaseOptionsCurrencySymbol(0)


        // The amount field and button stay disabled until a destination is chosen in
        // onToCardSelected.
        binding.valueToTransfer.isEnabled = false
        binding.transferButton.isEnabled = false

        if (confHelper.isCommuterBenefitFundsAllowed) {
            binding.chooseCardLabel.visibility = View.VISIBLE
            binding.chooseCardSpinner.visibility = View.VISIBLE
            showChooseCardFundSelectionPopup(medium)
        } else {
            binding.chooseCardLabel.visibility = View.GONE
            binding.chooseCardSpinner.visibility = View.GONE
        }
    }

    /**
     * Shows the destination's name and also uses it as the spoken description, enables amount
     * entry, and recomputes the projected balance with whatever amount the field already holds.
     */
    internal fun onToCardSelected(medium: FareMedium) {
        toCardMedium = medium
        val formattedText = getString(
            R.string.transfer_balance_fare_medium_name_display_format,
            medium.nickname,
            medium.printedCardNumber
        )
        binding.toCardName.text = formattedText
        binding.toCardName.contentDescription =
            formattedText
        binding.valueToTransfer.isEnabled = true
        val amountStr = binding.valueToTransfer.text.toString()
        updateNewCardBalance(amountStr.replace("\\D".toRegex(), "").toInt(), medium)
        this.postDelay(200) {
            binding.valueToTransferLabel.requestAccessibilityFocus()
        }
    }

    /**
     * Does nothing when the fragment is detached; otherwise it closes the host with
     * RESULT_CANCELED.
     */
    internal fun returnCancelResult() {
        activity?.apply {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun setupObservers() {
        // Both loading states show the same spinner screen; any other state returns to the form.
        viewModel.displayLoading.observe(viewLifecycleOwner) {
            when (it) {
                TransferBalanceViewModel.DisplayState.TRANSFERRING_BALANCE -> {
                    binding.emptyStateLayout.showLoading(
                        R.drawable.tickets_material,
                        getString(R.string.loading)
                    )
                }
                TransferBalanceViewModel.DisplayState.GETTING_FARE_MEDIUM_LIST -> {
                    binding.emptyStateLayout.showLoading(
                        R.drawable.tickets_material,
                        getString(R.string.loading)
                    )
                }

                else -> {
                    binding.emptyStateLayout.showContent()
                }
            }
        }
        // A null or empty list is ignored. With two or more cards, the one whose uuid matches the
        // intent's "fare_media" extra becomes the source, and the loop stops at the first match;
        // if none matches, nothing is preselected.
        viewModel.fareMediumList.observe(viewLifecycleOwner) { fareMediumList ->
            if (!fareMediumList.isNullOrEmpty()) {

                if (fareMediumList.size > 1) {
                    binding.emptyStateLayout.showContent()
                    val fareMedium = activity?.intent?.getParcelableExtra<FareMedium>("fare_media")
                    fareMediumList.forEach {
                        if (it.uuid == fareMedium?.uuid) {
                            onFromCardSelected(it)
                            return@observe
                        }
                    }
                } else {
                    // A single card leaves nothing to transfer to, so an error screen is shown
                    // whose only action cancels and closes.
                    val title = getString(R.string.popup_error)
                    val message = getString(R.string.transfer_balance_one_faremedium_error)
                    val resId = if (forRemoveCard)
                        R.string.use_tickets_go_back
                    else
                        R.string.transfer_balance_back_to_manage_screen
                    val action = getString(resId)
                    binding.emptyStateLayout.showError(
                        R.drawable.error_material,
                        title,
                        message,
                        action,
                        { returnCancelResult() })
                }
            }
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { handleError(it) }
        // A false status is ignored; true shows the success screen and announces it for
        // accessibility.
        viewModel.transferBalanceStatus.observe(viewLifecycleOwner) {
            if (it) {
                binding.emptyStateLayout.showEmpty(
                    R.drawable.check_material,
                    getString(R.string.success),
                    getString(R.string.transfer_balance_msg_balance_transfer_success),
                    getString(R.string.fare_medium_card_action_done),
                    {
                        activity?.let {
                            val intent = Intent()
                            // Passes the destination's fareMediumId back so the caller can focus
                            // that card.
                            intent.putExtra("fareMediumIdToFocus", toCardMedium?.fareMediumId)
                            it.setResult(Activity.RESULT_OK, intent)
                        }
                        activity?.finish()
                    }
                )
                binding.emptyStateLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            }
        }
    }

    /**
     * Fills the fund spinner with two entries: key 1 shows the post-tax amount and key 2 the
     * pre-tax amount. The adapter is null if the fragment has no context.
     */
    private fun showChooseCardFundSelectionPopup(medium: FareMedium) {
        val chooseCardData = ArrayList<ChooseCardItem>()
        val generalFundName = getString(
            R.string.transfer_balance_general_fund,
            confHelper.getConfigurationPurchaseOptionsCurrencySymbol(medium.postTaxBalance)
        )
        chooseCardData.add(ChooseCardItem(1, generalFundName))

        val commuterBenefitName = getString(
            R.string.transfer_balance_commuter_benefits,
            confHelper.getConfigurationPurchaseOptionsCurrencySymbol(medium.preTaxBalance)
        )
        chooseCardData.add(ChooseCardItem(2, commuterBenefitName))

        val adapter = context?.let { ctx ->
            NoPaddingArrayAdapter(ctx, R.layout.simple_dropdown_item_multi_line, chooseCardData)
        }
        binding.chooseCardSpinner.adapter = adapter
        val v: View = binding.chooseCardSpinner
        // The drop-down width can only match the spinner once it has a measured width. If layout
        // is still pending, a one-shot listener removes itself and applies the width after the
        // first layout pass.
        if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested) {
            binding.chooseCardSpinner.dropDownWidth = v.width
            binding.chooseCardSpinner.setPadding(0, v.paddingTop, 0, v.paddingBottom)
        } else {
            v.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    binding.chooseCardSpinner.dropDownWidth = v.width
                    binding.chooseCardSpinner.setPadding(0, v.paddingTop, 0, v.paddingBottom)
                }
            })
        }
    }

    private fun showFromCardSelectionPopup() {
        val fareMediumList = viewModel.fareMediumList.value
        if (fareMediumList != null) {
            showSelectionPopUp(fareMediumList, binding.underLineFromCard, ::onFromCardSelected)
        }
    }

    /**
     * Offers every card whose fareMediumId differs from the source's, so a card cannot be chosen
     * as its own destination.
     */
    private fun showToCardSelectionPopup() {
        val fareMediumList = viewModel.fareMediumList.value
        if (fareMediumList != null) {
            val toCardFareMedia = arrayListOf<FareMedium>()
            fareMediumList.forEach {
                if (it.fareMediumId != fromCardMedium?.fareMediumId) {
                    toCardFareMedia.add(it)
                }
            }
            showSelectionPopUp(toCardFareMedia, binding.underLineToCard, ::onToCardSelected)
        }
    }

    /**
     * Opens a drop-down list of cards under the given anchor and passes the tapped card to
     * onItemSelected. Calls made while a popup is open are ignored.
     */
    private fun showSelectionPopUp(
        fareMediumList: List<FareMedium>,
        anchorView: View,
        onItemSelected: (FareMedium) -> Unit
    ) {
        if (!isPopupShowing) {
            val popupWindow = PopupWindow(context)
            fundPopupWindow = popupWindow
            val dialogBinding = VirtualCardSelectionDialogBinding
                .inflate(LayoutInflater.from(context), null, false)

            dialogBinding.recyclerView.layoutManager = LinearLayoutManager(context)
            val adapter = FareMediumSelectionAdapter(
                fareMediumList,
                confHelper,
                1
            ) { fareMedium ->
                this.postDelay(200) {
                    popupWindow.dismiss()
                    isPopupShowing = false
                    onItemSelected(fareMedium)
                }
            }
            dialogBinding.recyclerView.adapter = adapter

            val view = dialogBinding.root

            // Both popups take the width of the source underline, even when anchored under the
            // destination.
            view.minimumWidth = binding.underLineFromCard.width
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            popupWindow.elevation = 28F
            popupWindow.width = binding.underLineFromCard.width

            popupWindow.contentView = dialogBinding.root
            popupWindow.showAsDropDown(anchorView)
            isPopupShowing = true
            // After 500 ms the first row, if it has been laid out, takes focus and is announced,
            // so accessibility users start inside the list.
            this.postDelay(500) {
                dialogBinding.recyclerView.getChildAt(0)?.let {
                    it.requestFocus()
                    it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }
    }

    /**
     * Shows the projected destination balance and checks it against the view model's maxCardLimit.
     * For example, with a limit of 10000, a balance of 9500 and an amount of 600, the total 10100
     * shows the error and disables the button.
     */
    internal fun updateNewCardBalance(amount: Int, medium: FareMedium) {
        val totalToBalance = getCardBalance(medium) + amount
        binding.newCardBalanceValue.text =
            confHelper.getConfigurationPurchaseOptionsCurrencySymbol(totalToBalance)
        if (getCardBalance(medium) + amount > viewModel.maxCardLimit) {
            binding.newBalanceErrorMsg.visibility = View.VISIBLE
            binding.transferButton.isEnabled = false
            binding.newBalanceErrorMsg.text = getString(
                R.string.transfer_balance_msg_card_balance_exceeds_max_value,
                confHelper.getConfigurationPurchaseOptionsCurrencySymbol(viewModel.maxCardLimit)
            )
            this.postDelay(200) {
                binding.newBalanceErrorMsg.requestAccessibilityFocus()
            }
        } else if (amount > 0 && totalToBalance <= viewModel.maxCardLimit) {
            binding.newBalanceErrorMsg.visibility = View.INVISIBLE
            binding.transferButton.isEnabled = true
        } else {
            binding.newBalanceErrorMsg.visibility = View.INVISIBLE
        }
    }

    /**
     * Returns false when the back press was used to close an open popup, and true when the caller
     * may go back.
     */
    fun canGoBack(): Boolean {
        return if (isPopupShowing) {
            fundPopupWindow?.dismiss()
            isPopupShowing = false
            false
        } else {
            true
        }
    }

    /**
     * Ignores every parameter and shows an inline connection-required screen; its only action
     * cancels and closes the activity.
     */
    override fun connectionErrorDialog(
        errorTitle: Int,
        isCloseButtonVisible: Boolean,
        errorMessage: Int,
        isCancelable: Boolean,
        action: () -> Unit,
        negativeAction: () -> Unit
    ) {
        val resId = if (forRemoveCard)
            R.string.use_tickets_go_back
        else
            R.string.transfer_balance_back_to_manage_screen
        binding.emptyStateLayout.showError(
            R.drawable.error_material,
            getString(R.string.connection_required),
            getString(R.string.connection_required_message),
            getString(resId),
            { returnCancelResult() })
    }

    /**
     * Uses the given title and message inline but ignores isCancelable; the only action cancels
     * and closes the activity.
     */
    override fun showDefaultErrorDialog(
        errorTitle: String?,
        errorMessage: String?,
        isCancelable: Boolean
    ) {
        val resId = if (forRemoveCard)
            R.string.use_tickets_go_back
        else
            R.string.transfer_balance_back_to_manage_screen
        binding.emptyStateLayout.showError(
            R.drawable.error_material,
            errorTitle,
            errorMessage,
            getString(resId),
            { returnCancelResult() }
        )
    }
}
