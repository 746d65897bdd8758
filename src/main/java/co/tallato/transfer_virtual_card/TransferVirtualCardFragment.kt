/*
 * Lets the user pick one of their virtual cards from a dropdown and request its transfer, then
 * reports the outcome to the host activity as a result code. onCreate obtains the view model, and
 * onViewCreated wires the click handlers, reads an optional preselected card id from the activity
 * intent and starts loading cards. Loaded cards fill fareMediums, which feeds the popup list;
 * picking a card sets selectedCardUuid, which the transfer button needs before it calls the view
 * model. Each load or transfer Result switches resultStateLayout between loading, content, empty
 * and error states. isCardListShowing is shared by the popup code and canGoBack so a back press
 * closes the popup first.
 */
package co.tallato.transfer_virtual_card

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentTransferVirtualCardBinding
import co.tallato.databinding.VirtualCardSelectionDialogBinding
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.sam.R
import co.tallato.widgets.util.Util
import co.tallato.widgets.util.postDelay

@Suppress("UNUSED")
class TransferVirtualCardFragment : BaseMvvmFragment() {

    /**
     * True while the card popup is open; it blocks a second popup and is cleared by the popup's
     * dismiss listener or by canGoBack.
     */
    private var isCardListShowing = false
    private var fareMediums: List<FareMedium>? = null
    /**
     * Stays null until a card is chosen, either by the user or by preselection; the transfer
     * button only shows a toast while it is null.
     */
    private var selectedCardUuid: String? = null
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    private lateinit var viewModel: TransferVirtualCardViewModel

    var cardListPopup: PopupWindow? = null

    private lateinit var binding: FragmentTransferVirtualCardBinding
    /**
     * This and transferCountResetPeriod are copied from confHelper once in onCreate.
     */
    private var maxTransferCount: Int = 0
    private var transferCountResetPeriod: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory only builds TransferVirtualCardViewModel, taken from the app component, and
        // throws for any other class. ViewModelProvider keeps the instance in the fragment's
        // store, so the factory runs only when no instance is stored yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass == TransferVirtualCardViewModel::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    return CustomerMobileApp.appComponent.transferVirtualCardViewModel as T
                }
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        }).get(TransferVirtualCardViewModel::class.java)

        maxTransferCount = confHelper.maxTransferCount
        transferCountResetPeriod = confHelper.transferCountResetPeriod
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTransferVirtualCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Card id passed by the host activity, used only to preselect a card once the list has loaded.
     */
    private var fareMediaId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.selectCardTextView.setOnClickListener { showCardListDialog() }
        binding.selectCardImage.setOnClickListener { showCardListDialog() }
        binding.resultStateLayout.showContent()
        // Without the "fare_media_id" extra this stays null and nothing is preselected.
        activity?.intent?.getStringExtra("fare_media_id")?.let {
            fareMediaId = it
        }
        binding.transferVirtualCardButton.setOnClickListener {
            // The selection is checked before connectivity, so when offline a connection dialog
            // appears and the view model is never called.
            if (selectedCardUuid != null) {
                if (isOnline()) {
                    transferVirtualCard()
                } else {
                    connectionErrorDialog()
                }
            } else Toast.makeText(
                context,
                getString(R.string.select_card_to_transfer),
                Toast.LENGTH_SHORT
            ).show()
        }
        loadVirtualCards()
    }

    private fun loadVirtualCards() {
        // Observing with viewLifecycleOwner ties the observer to this view, so it is removed when
        // the view is destroyed.
        viewModel.getVirtualCards().observe(viewLifecycleOwner, {
            when {
                it is Result.Loading -> {
                    binding.resultStateLayout.showLoading(
                        R.drawable.box_material,
                        getString(R.string.loading)
                    )
                }

                it is Result.Success -> {
                    binding.resultStateLayout.showContent()
                    // A null data payload leaves the content state showing with no card list
                    // stored.
                    it.data?.let { cards ->
                        if (cards.isEmpty()) {
                            binding.resultStateLayout.showEmpty(
                                R.drawable.error_material,
                                getString(R.string.transfer_virtual_card_no_cards_available)
                            )

                        } else {
                            // Only a non-empty list is stored, so fareMediums stays null when the
                            // result is empty.
                            fareMediums = cards
                            fareMediaId?.let {
                                // A card is preselected only if its fareMediumId equals the intent
                                // id and its remainingTransferCount is not 0. If several cards
                                // match, each is applied in turn and the last one wins.
                                fareMediums?.forEach { card ->
                                    if (card.fareMediumId == it && card.remainingTransferCount != 0) onSelectVirtualCard(
                                        card
                                    )
                                }
                            }
                        }
                    }
                }

                it is Result.Failure -> {
                    val errorTitle = getString(R.string.popup_error)
                    // The offline message takes precedence; when online, the first server error
                    // message is used, or the generic text if there is none.
                    val errorMessage = if (!isOnline()) {
                        getString(R.string.network_connectivity_error_message)
                    } else {
                        if (!it.bmError.isNullOrEmpty()) {
                            it.bmError.first().message
                        } else
                            getString(R.string.something_went_wrong)
                    }
                    binding.resultStateLayout.showError(
                        R.drawable.error_material, errorTitle,
                        errorMessage,
                        getString(R.string.use_tickets_go_back)
                    ) {
                        // The error state offers no retry here; its button finishes the activity
                        // with RESULT_CANCELED.
                        sendResult(Activity.RESULT_CANCELED)
                    }
                }

            }

        })
    }

    /**
     * Stores the uuid used by transferVirtualCard, enables the transfer button and shows nickname
     * plus printed number in the selector, e.g. "Work 1234".
     */
    private fun onSelectVirtualCard(virtualCard: FareMedium) {
        selectedCardUuid = virtualCard.uuid
        binding.transferVirtualCardButton.isEnabled = true
        binding.selectCardTextView.text =
            virtualCard.nickname + " " + virtualCard.printedCardNumber
        binding.cardNicknameTextView.text = virtualCard.nickname
        binding.nicknameLabelTextView.visibility = View.VISIBLE
        binding.selectCardTextView.setTextColor(confHelper.collectionThemePrimaryTextColor)
        binding.cardNicknameTextView.setTextColor(confHelper.collectionThemePrimaryTextColor)
        context?.let {
            binding.selectionLabel.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.gray_theme_label
                )
            )
        }
    }

    /**
     * Does nothing once the fragment is detached from its activity.
     */
    fun sendResult(resultCode: Int) {
        activity?.setResult(resultCode)
        activity?.finish()
    }

    private fun showCardListDialog() {
        if (!isCardListShowing) {
            activity?.let {
                val size = Util.getScreenSize(it)
                binding.selectionLabel.setTextColor(confHelper.accentThemeBacgroundColor)
                // A new PopupWindow is built on every opening and replaces the previous reference.
                cardListPopup = PopupWindow(context)
                val root = VirtualCardSelectionDialogBinding.inflate(LayoutInflater.from(context), null, false)
                root.recyclerView.layoutManager = LinearLayoutManager(context)
                root.recyclerView.adapter = FareMediumSelectionAdapter(
                    fareMediums!!,
                    confHelper,
                    2
                ) { card ->
                    onSelectVirtualCard(card)
                    // The popup closes 200 ms after a card is picked; its dismiss listener then
                    // clears isCardListShowing.
                    postDelay(200) {
                        cardListPopup!!.dismiss()
                    }
                }
                // The popup content and the popup itself take the width of the underline view so
                // the list lines up under the selector.
                root.root.minimumWidth = binding.underLine.width
                cardListPopup?.apply {
                    setBackgroundDrawable(ColorDrawable(ViewGroup.LayoutParams.MATCH_PARENT))
                    elevation = 28f
                    width = binding.underLine.width
                    // With more than 3 cards the height is capped at two thirds of the screen
                    // height, dividing first: a height of 1920 gives 1920 / 3 = 640, times 2 =
                    // 1280. With 3 or fewer the popup keeps its default height.
                    if ((fareMediums?.size ?: 0) > 3) height = size.y / 3 * 2
                    contentView = root.root
                    isOutsideTouchable = true
                    setOnDismissListener {
                        isCardListShowing = false
                    }
                    showAsDropDown(binding.selectionLabel)
                }
                // Set after showing; only the dismiss listener or canGoBack resets it.
                isCardListShowing = true
            }
        }
    }

    private fun transferVirtualCard() {
        // The uuid comes from the last selected card; when it is null nothing is sent.
        selectedCardUuid?.let {
            viewModel.transferVirtualCard(fareMediumId = it).observe(
                viewLifecycleOwner,
                {
                    when {
                        it is Result.Loading -> {
                            binding.resultStateLayout.showLoading(
                                R.drawable.tickets_material,
                                getString(R.string.loading)
                            )
                        }

                        it is Result.Success -> {
                            // Success is logged with an empty message, before the success state is
                            // shown.
                            analyticsPlatformAdapter.transferVirtualCard("success", "")
                            binding.resultStateLayout.showEmpty(
                                R.drawable.check_material,
                                getString(R.string.success),
                                getString(R.string.msg_transfer_card_success),
                                getString(R.string.fare_medium_card_action_done)
                            ) {
                                // The done button returns RESULT_OK so the host activity can tell
                                // a finished transfer from a cancel.
                                sendResult(Activity.RESULT_OK)
                            }
                        }

                        it is Result.Failure -> {
                            val errorTitle = getString(R.string.popup_error)
                            val errorMessage = if (!isOnline()) {
                                getString(R.string.network_connectivity_error_message)
                            } else {
                                if (!it.bmError.isNullOrEmpty()) {
                                    it.bmError.first().message
                                } else
                                    getString(R.string.something_went_wrong)
                            }
                            binding.resultStateLayout.showError(
                                R.drawable.error_material, errorTitle,
                                errorMessage,
                                getString(R.string.use_tickets_go_back)
                            ) {
                                sendResult(Activity.RESULT_CANCELED)
                            }
                            // Failure is logged with the same message shown to the user, including
                            // the offline text.
                            analyticsPlatformAdapter.transferVirtualCard("failure", errorMessage)
                        }
                    }
                }
            )
        }
    }

    /**
     * Returns false when a popup was open, closing it and resetting the flag so this back press is
     * used up. Otherwise it returns true so the caller can go back.
     */
    fun canGoBack(): Boolean =
        if (isCardListShowing) {
            cardListPopup?.dismiss()
            isCardListShowing = false
            false
        } else true

    companion object
}
