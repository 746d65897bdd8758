/*
 * Edits the autoload of one fare medium or wallet. reload starts three requests. The first fetches
 * the autoload configuration, whose arrival builds the amount, threshold and calendar choices and
 * then loads the current autoload. The others fetch the rider's accepted cards and the accepted
 * payment types for the logo strip. Cards are chosen through PaymentMethodsActivity into
 * selectedCards, and every input change ends in validateSaveAutoloadButton. Save and delete go to
 * AutoloadViewModel, and pendingAction records which request is in flight so the shared error
 * observer logs the right analytics event.
 */
package co.tallato.autoload

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentAutoloadBinding
import co.tallato.domain.model.autoload.Autoload
import co.tallato.sdk.post_body.Payment
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Result
import co.tallato.payment_methods.PaymentMethodsActivity
import co.tallato.sam.R
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.payment_methods.Card
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.widgets.util.Util
import javax.inject.Inject

/**
 * Sets, changes or deletes the autoload of a fare medium (fareMediumId) or of a wallet: when the
 * balance falls below a threshold, a chosen amount is loaded from one card or split over two.
 */
class AutoloadFragment : BaseMvvmFragment() {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    lateinit var viewModel: AutoloadViewModel

    /**
     * Either this or wallet identifies the target; both are passed on to the view model, and
     * analytics prefers this id.
     */
    var fareMediumId: String? = null
    var wallet: Wallet? = null
    /** 1 saving, 2 updating, 3 deleting. */
    var pendingAction = 0
    /** Autoload amount in cents; the split card amounts must add up to it. */
    var selectedAmount = 0
    /**
     * Threshold in cents, taken from the checked balance button's tag; divided by 100 only for
     * analytics.
     */
    private var thresholdAmount = 0
    private var loadConfig: LoadConfig? = null
    private var currentAutoload: Autoload? = null
    /**
     * Payment type keys used only to pick the logo strip images.
     */
    private var acceptedPayments: ArrayList<String> = arrayListOf()
    /**
     * Index 0 is the first card and index 1 the second card of a split; saveAutoload reads them by
     * index.
     */
    private val selectedCards = ArrayList<Card>()
    /**
     * Only cards marked accepted; used to match the current autoload's card.
     */
    private var cards: List<Card> = emptyList()
    /** Set once the rider picks a card; until then the current autoload's card is the one shown and saved. */
    private var cardPicked = false

    private var binding: FragmentAutoloadBinding? = null
    private val autoloadBinding get() = binding!!

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fareMediumId = arguments?.getString(FARE_MEDIA_ID)
        wallet = arguments?.getParcelable(WALLET)
        // Scoped to this fragment, so a configuration change keeps the same view model.
        viewModel = ViewModelProvider(this, AutoloadViewModelFactory(AutoloadViewModel::class.java))
            .get(AutoloadViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAutoloadBinding.inflate(inflater, container, false)
        return autoloadBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers attach before reload starts the requests they answer.
        observeViewModel()
        autoloadBinding.run {
            swipeRefreshLayout.setOnRefreshListener { reload() }
            saveAutoloadButton.setOnClickListener { saveAutoload() }
            deleteAutoloadImageView.setOnClickListener { showDeleteDialog() }
            // The button tag holds the amount in cents set by addAmountButton; a tag that isn't an
            // Int gives 0, which keeps Save disabled, and the balance group below works the same
            // way.
            amountRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                group.findViewById<RadioButton>(checkedId)?.let { selectedAmount = it.tag as? Int ?: 0 }
                validateSaveAutoloadButton()
            }
            balanceRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                group.findViewById<RadioButton>(checkedId)?.let { thresholdAmount = it.tag as? Int ?: 0 }
                validateSaveAutoloadButton()
            }
            include.paymentOptionButton.setOnClickListener { choosePaymentMethod() }
            // Toggling split shows or hides the second card area and rechecks Save, since a split
            // needs two cards and matching amounts.
            include.splitPaymentSwitch.setOnCheckedChangeListener { _, isChecked ->
                include.secondPaymentMethodLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
                validateSaveAutoloadButton()
            }
            include.firstCardAmountEditText.addTextChangedListener(FirstCardAmountWatcher(include, this@AutoloadFragment))
            include.secondCardAmountEditText.addTextChangedListener(SecondCardAmountWatcher(include, this@AutoloadFragment))
        }
        reload()
    }

    /**
     * Offline, the spinner stops and an error state with retry replaces the content; online, the
     * three loads run independently.
     */
    private fun reload() {
        if (isOnline) {
            fetchAutoloadConfiguration()
            loadPaymentMethods()
            getAcceptedPaymentMethod()
        } else {
            autoloadBinding.swipeRefreshLayout.isRefreshing = false
            showDisplay(Display.EmptyState.Error(R.drawable.error_material, R.string.connection_required,
                R.string.connection_required_message, R.string.autoload_retry, true))
        }
    }

    private fun observeViewModel() {
        // Each configuration that arrives rebuilds the choices and then fetches the current
        // autoload, so the autoload always loads after the options; a null config leaves the
        // choices as they were.
        viewModel.autoloadConfigLiveData.observe(viewLifecycleOwner) { config ->
            loadConfig = config
            showAmounts(config)
            viewModel.loadAutoload(fareMediumId, wallet?.uuid)
        }
        viewModel.currentAutoloadLiveData.observe(viewLifecycleOwner) { autoload ->
            currentAutoload = autoload
            // Until the rider picks a card, the current autoload's card is shown if it is among
            // the accepted cards; if the cards haven't loaded yet, loadPaymentMethods makes the
            // same match when they arrive.
            if (!cardPicked) cards.firstOrNull { it.uuid == autoload?.cardUuid }?.let {
                selectedCards.clear()
                selectedCards.add(it)
                showSelectedCards()
            }
            autoloadBinding.swipeRefreshLayout.isRefreshing = false
            autoloadBinding.emptyStateView.showContent()
            // The summary group shows only when an autoload exists, and the button label switches
            // between save and update.
            autoloadBinding.currentAutoloadGroup.visibility = if (autoload == null) View.GONE else View.VISIBLE
            autoload?.let {
                // Both values are formatted by the same helper as the amount buttons.
                autoloadBinding.currentAutoloadValueTextView.text = getString(R.string.autoload_from_upto,
                    confHelper.getConfigurationPurchaseOptionsCurrencySymbol(it.autoloadValue),
                    confHelper.getConfigurationPurchaseOptionsCurrencySymbol(it.autoloadThresholdvalue))
            }
            autoloadBinding.saveAutoloadButton.setText(if (autoload == null) R.string.autoload_save_autoload else R.string.autoload_update)
        }
        viewModel.savedAutoloadLiveData.observe(viewLifecycleOwner) {
            // Analytics use the amounts in the fields when the result arrives, converted from
            // cents to units, so 1500 becomes 15.0.
            analyticsPlatformAdapter.saveAutoLoad(fareMediumId ?: wallet?.uuid, thresholdAmount / 100.0,
                selectedAmount / 100.0, "success", null)
            pendingAction = 0
            showSuccessDialog(R.string.autoload_success_alert_title)
            // Reloading refreshes the summary and switches the button to update.
            viewModel.loadAutoload(fareMediumId, wallet?.uuid)
        }
        viewModel.deletedAutoloadLiveData.observe(viewLifecycleOwner) { deleted ->
            pendingAction = 0
            // A false result only clears pendingAction, with no dialog and no reload.
            if (deleted) {
                analyticsPlatformAdapter.removeAutoLoad(fareMediumId ?: wallet?.uuid, "success", null)
                showSuccessDialog(R.string.autoload_delete_autoload_success_dialog_body)
                viewModel.loadAutoload(fareMediumId, wallet?.uuid)
            }
        }
        viewModel.autoloadErrorLiveData.observe(viewLifecycleOwner) { error ->
            when (pendingAction) {
                // pendingAction picks the failure event: save and update share one, delete has its
                // own, and 0, as for a load error, logs nothing.
                1, 2 -> analyticsPlatformAdapter.saveAutoLoad(fareMediumId ?: wallet?.uuid, thresholdAmount / 100.0,
                    selectedAmount / 100.0, "failure", error.message)
                3 -> analyticsPlatformAdapter.removeAutoLoad(fareMediumId ?: wallet?.uuid, "failure", error.message)
            }
            pendingAction = 0
            autoloadBinding.swipeRefreshLayout.isRefreshing = false
            handleError(error)
        }
    }

    private fun showDisplay(display: Display.EmptyState.Error) {
        // A null content message falls back to the generic loading error text; RetryClickListener
        // gets the display and this fragment.
        autoloadBinding.emptyStateView.showError(display.errorImageDrawable, display.errorTextTitle,
            display.errorTextContent ?: R.string.autoload_error_loading_values, display.errorButtonText,
            RetryClickListener(display, this))
    }

    /**
     * The loading state stays until the current autoload arrives, whose observer calls
     * showContent.
     */
    fun fetchAutoloadConfiguration() {
        autoloadBinding.emptyStateView.showLoading(R.drawable.ic_payment_card_filled, R.string.autoload_title)
        viewModel.loadAutoloadConfiguration(fareMediumId, wallet?.uuid)
    }

    fun loadPaymentMethods() {
        viewModel.getPaymentMethods(confHelper.getOrganizationUuid()).observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                // Cards that are not accepted are dropped; a failure result replaces the screen
                // with a retry state.
                cards = result.data?.cards?.filter { it.accepted } ?: emptyList()
                // A default is picked only when nothing is selected, so a rider's choice survives
                // a refresh: the current autoload's card if it is accepted, else the first card.
                if (selectedCards.isEmpty() && cards.isNotEmpty()) {
                    selectedCards.add(cards.firstOrNull { it.uuid == currentAutoload?.cardUuid } ?: cards.first())
                }
                showSelectedCards()
            } else if (result is Result.Failure) {
                showDisplay(Display.EmptyState.Error(R.drawable.error_material, R.string.autoload_error_loading_payments,
                    null, R.string.autoload_retry, true))
            }
        }
    }

    fun getAcceptedPaymentMethod() {
        viewModel.getAcceptedPaymentMethods(confHelper.getOrganizationUuid()).observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                // A null list is stored as empty.
                acceptedPayments = ArrayList(result.data ?: emptyList())
                autoloadBinding.include.imageViewStrip.setImageResources(Util.getImageResForSupportedPaymentTypes(acceptedPayments))
            }
        }
    }

    private fun showAmounts(config: LoadConfig?) {
        // Without a wallet autoload config, the method returns before touching any views.
        val autoloadConfig = config?.walletAutoLoadConfig ?: return
        // The groups are emptied first so a refresh doesn't duplicate buttons.
        autoloadBinding.amountRadioGroup.removeAllViews()
        autoloadConfig.autoloadValues.forEach { addAmountButton(autoloadBinding.amountRadioGroup, it) }
        autoloadBinding.balanceRadioGroup.removeAllViews()
        config.walletAutoLoadThresholdConfig?.autoLoadThresholdValues?.forEach { addAmountButton(autoloadBinding.balanceRadioGroup, it) }
        val calendar = config.calendarAutoloadConfig
        // The time spinners appear only when the calendar config has entries.
        autoloadBinding.timeSpinnerGroup.visibility = if (calendar.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!calendar.isNullOrEmpty()) {
            autoloadBinding.timeSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, calendar)
            autoloadBinding.timeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Each calendar choice reloads the value spinner with its own values; the
                    // chosen value's id is what saveAutoload sends.
                    autoloadBinding.timeValueSpinner.adapter = ArrayAdapter(requireContext(),
                        android.R.layout.simple_spinner_dropdown_item, calendar[position].configValues)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }
    }

    private fun addAmountButton(group: ViewGroup, amount: Int) {
        group.addView(RadioButton(requireContext()).apply {
            // A generated id lets the RadioGroup track the checked button; the tag carries the
            // amount that the check listeners read back.
            id = View.generateViewId()
            tag = amount
            text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(amount)
        })
    }

    private fun showSelectedCards() {
        val include = autoloadBinding.include
        // Fills at most two card slots; with one card, the second slot keeps its previous text.
        selectedCards.getOrNull(0)?.let {
            include.firstCardNumber.text = getString(R.string.autoload_card_last_four, it.lastFour)
            include.firstCardExpirationLabel.text = getString(R.string.autoload_exp, it.expirationDate)
            include.firstCardLabel.text = it.nickname
        }
        selectedCards.getOrNull(1)?.let {
            include.secondCardNumber.text = getString(R.string.autoload_card_last_four, it.lastFour)
            include.secondCardExpirationLabel.text = getString(R.string.autoload_exp, it.expirationDate)
            include.secondCardLabel.text = it.nickname
        }
        validateSaveAutoloadButton()
    }

    private fun choosePaymentMethod() {
        val intent = Intent(context, PaymentMethodsActivity::class.java).apply {
            putExtra("shopping_cart_intent", true)
            putExtra("AUTOLOAD", true)
            putExtra("split_payment", autoloadBinding.include.splitPaymentSwitch.isChecked)
            // The picker receives the split flag and the current cards; the result comes back in
            // onActivityResult under the same extra key.
            putParcelableArrayListExtra("selected_card", ArrayList<PaymentMethod>(selectedCards))
        }
        startActivityForResult(intent, REQUEST_SELECT_PAYMENT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_PAYMENT && resultCode == REQUEST_SELECT_PAYMENT) {
            // A missing extra returns early; otherwise non-Card methods are dropped, and the pick
            // is marked so later autoload loads don't override it.
            val methods = data?.getParcelableArrayListExtra<PaymentMethod>("selected_card") ?: return
            cardPicked = true
            selectedCards.clear()
            selectedCards.addAll(methods.filterIsInstance<Card>())
            showSelectedCards()
        }
    }

    private fun isSplit() = autoloadBinding.include.splitPaymentSwitch.isChecked

    /**
     * Keeps digits only and parses them: "$12.50" gives 1250, empty text gives 0, and digits
     * beyond the Int range give 0.
     */
    private fun cardAmount(text: CharSequence?): Int =
        text?.toString()?.replace("[^\\d]".toRegex(), "")?.toIntOrNull() ?: 0

    /**
     * Save is allowed with an amount, a threshold and a card; a split needs two cards whose amounts
     * add up to the autoload amount.
     */
    fun validateSaveAutoloadButton() {
        val include = autoloadBinding.include
        // For example, an amount of 2000 split as "10.00" and "10.00" gives 1000 + 1000 and
        // enables Save; "15.00" and "10.00" gives 2500 and does not.
        var valid = selectedAmount > 0 && thresholdAmount > 0 && selectedCards.isNotEmpty()
        if (valid && isSplit()) {
            // A split needs exactly two cards; one card with the switch on keeps Save disabled.
            valid = selectedCards.size == 2 &&
                cardAmount(include.firstCardAmountEditText.text) + cardAmount(include.secondCardAmountEditText.text) == selectedAmount
        }
        autoloadBinding.saveAutoloadButton.isEnabled = valid
    }

    private fun saveAutoload() {
        if (!isOnline) {
            connectionErrorDialog { ConnectionRetryNoOp() }
            return
        }
        val include = autoloadBinding.include
        // Each split payment carries its own cents and CVV; otherwise the first card pays the full
        // amount with the first CVV.
        val payments = if (isSplit()) {
            listOf(
                Payment(selectedCards[0].uuid, cardAmount(include.firstCardAmountEditText.text), include.firstCardCvvEditText.text?.toString()),
                Payment(selectedCards[1].uuid, cardAmount(include.secondCardAmountEditText.text), include.secondCardCvvEditText.text?.toString()))
        } else {
            listOf(Payment(selectedCards[0].uuid, selectedAmount, include.firstCardCvvEditText.text?.toString()))
        }
        // An existing autoload makes this an update, which also sets pendingAction for the error
        // observer.
        val update = currentAutoload != null
        pendingAction = if (update) 2 else 1
        // Null when there is no calendar config or nothing is selected.
        val valueId = (autoloadBinding.timeValueSpinner.selectedItem as? co.tallato.domain.model.common.CalendarAutoloadConfigItemValues)?.id
        viewModel.saveAutoload(fareMediumId, wallet?.uuid, payments, selectedAmount, thresholdAmount, valueId, update)
    }

    private fun showDeleteDialog() {
        // Deletion runs only from the dialog's positive button.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.autoload_delete_autoload_dialog_title)
            .setMessage(R.string.autoload_delete_autoload_dialog_message)
            .setPositiveButton(R.string.autoload_delete_autoload_dialog_button_delete) { _, _ -> DeleteAutoloadAction(this).invoke() }
            .setNegativeButton(R.string.autoload_delete_autoload_dialog_button_cancel) { _, _ -> NoOpAction() }
            .show()
    }

    private fun showSuccessDialog(message: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.autoload_done, null)
            .show()
    }

    companion object {
        private const val FARE_MEDIA_ID = "fare_media_id"
        private const val WALLET = "wallet"
        private const val TITLE = "title"
        private const val REQUEST_SELECT_PAYMENT = 103

        /**
         * Either id may be null; title is stored in the arguments alongside them.
         */
        @JvmStatic
        fun newInstance(fareMediaId: String?, wallet: Wallet?, title: String): AutoloadFragment =
            AutoloadFragment().apply {
                arguments = Bundle().apply {
                    putString(FARE_MEDIA_ID, fareMediaId)
                    putParcelable(WALLET, wallet)
                    putString(TITLE, title)
                }
            }
    }
}
