/*
 * Shows the user's fare media so that the passes named in the fragment arguments can be attached
 * to one of them. Arguments are read in onCreate, then onViewCreated gets the ViewModel from the
 * app component, observes its display, error and fare-medium LiveData, and starts the first load.
 * Tapping a card runs a rider-type check and shows a confirmation dialog, then asks the ViewModel
 * to attach the passes. A later Success display offers a button that restarts ManageCardsActivity
 * focused on the chosen card. Connectivity changes are forwarded to the ViewModel's isOnline flag.
 */
package co.tallato.manage.unattach_passes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentAttachPassesToFaremediumBinding
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.manage.ManageCardsActivity
import co.tallato.sam.R
import co.tallato.transfer_virtual_card.FareMediumSelectionAdapter
import javax.inject.Inject

class FareMediumListToAttachPassFragment : BaseMvvmFragment() {

    companion object {
        val ARGS_PASSES_TO_ATTACH = "ARGS_PASSES_TO_ATTACH"
        val ARGS_COMMON_RIDER_TYPE = "ARGS_COMMON_RIDER_TYPE"

        /**
         * Create new instance of [FareMediumListToAttachPassFragment].
         *
         * @param list list of passes to attach.
         * @param riderTypes list of common rider types of the passes to attach.
         * @return [FareMediumListToAttachPassFragment] object.
         */
        fun newInstance(
            list: ArrayList<String>,
            riderTypes: ArrayList<String>
        ): FareMediumListToAttachPassFragment {
            return FareMediumListToAttachPassFragment().apply {
                arguments = Bundle().also {
                    it.putStringArrayList(ARGS_PASSES_TO_ATTACH, list)
                    it.putStringArrayList(ARGS_COMMON_RIDER_TYPE, riderTypes)
                }
            }
        }
    }

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    private var _binding: FragmentAttachPassesToFaremediumBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    private lateinit var listToAttachPassViewModel: FareMediumListToAttachPassViewModel

    /**
     * Filled from the arguments in onCreate and sent unchanged to attachPassesToFareMedium.
     */
    var passesToAttach = arrayListOf<String>()
    /**
     * An empty list turns the rider-type check in the card click handler off.
     */
    var commonRiderTypes = arrayListOf<String>()
    /**
     * Set only when an attach is confirmed, and read later by the Success button to focus that
     * card.
     */
    var selectedFareMediumId = ""

    override fun onInject() {
        CustomerMobileApp.appComponent.inject(this)
    }

    override fun onOnline() {
        listToAttachPassViewModel.isOnline = true
    }

    override fun onOffline() {
        listToAttachPassViewModel.isOnline = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to empty lists rather than null.
        passesToAttach = arguments?.getStringArrayList(ARGS_PASSES_TO_ATTACH) ?: arrayListOf()
        commonRiderTypes = arguments?.getStringArrayList(ARGS_COMMON_RIDER_TYPE) ?: arrayListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAttachPassesToFaremediumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsPlatformAdapter.fareMediumsToAttachPassesDisplayed()
        val viewModel: FareMediumListToAttachPassViewModel =
            CustomerMobileApp.appComponent.fareMediumListToAttachPassViewModel

        // The factory hands back the instance taken from the app component; ViewModelProvider
        // calls it only when no FareMediumListToAttachPassViewModel is already stored for this
        // fragment, and rejects any other class.
        listToAttachPassViewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (modelClass != FareMediumListToAttachPassViewModel::class.java) throw IllegalArgumentException(
                        "Unexpected argument: $modelClass"
                    )
                    return viewModel as T
                }
            })[FareMediumListToAttachPassViewModel::class.java]
        observerLiveData()
        // The first load goes through showLoadingAndGetFareMediums, while pull-to-refresh below
        // calls getFareMediums directly.
        listToAttachPassViewModel.showLoadingAndGetFareMediums()

        binding.swipeRefreshLayout.setOnRefreshListener { listToAttachPassViewModel.getFareMediums() }
    }

    private fun observerLiveData() {
        observeDisplayLiveData()
        observeFareMediumListLiveData()
    }

    private fun observeDisplayLiveData() {
        listToAttachPassViewModel.displayLiveData.observe(
            viewLifecycleOwner
        ) { display: Display? ->
            when (display) {
                is Display.EmptyState.Loading -> {
                    binding.emptyStateView.showLoading(
                        display.drawable,
                        display.title
                    )
                }
                is Display.EmptyState.ShowContent -> {
                    binding.emptyStateView.showContent()
                }
                is Display.EmptyState.ShowNoData -> {
                    // No-data state uses a fixed drawable and message with an empty third
                    // argument, ignoring any fields of the display object.
                    binding.emptyStateView.showError(
                        R.drawable.tickets_material,
                        R.string.transfer_virtual_card_no_cards_available, ""
                    )
                }
                is Display.EmptyState.Success -> {
                    binding.emptyStateView.showSuccess(
                        display.imageDrawable,
                        getString(display.successTextTitle),
                        getString(display.successTextContent!!),
                        getString(display.successButtonText)
                    ) {
                        val intent = Intent(context, ManageCardsActivity::class.java)
                        intent.putExtra("fareMediumIdToFocus", selectedFareMediumId)
                        // Clearing the task leaves ManageCardsActivity as the only activity,
                        // opened with the fareMediumIdToFocus extra.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        activity?.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                    }
                }
                is Display.SwipeRefreshLayout -> {
                    binding.swipeRefreshLayout?.isRefreshing = display.isRefreshing
                }
                else -> {
                }
            }
        }
        listToAttachPassViewModel.errorLiveData.observe(
            viewLifecycleOwner
        ) { error: BMError? ->
            if (error != null) {
                // Errors with code 607095 skip handleError and get a single-button dialog whose
                // dismissal sets result 110 on the host activity and finishes it.
                if (error.code == 607095) {
                    displayPassActivatedSpoiledError(error.message)
                    return@observe
                }
                handleError(error)
            }
        }
    }

    private fun displayPassActivatedSpoiledError(message: String) {
        // The final lambda is the dismiss action; no cancel text or extra action is passed.
        showDialog(
            getString(R.string.popup_error),
            message,
            getString(R.string.popup_dismiss),
            null,
            null,
            false, false,
            {
                getActivity()?.setResult(110)
                getActivity()?.finish()
            }
        )
    }

    private fun observeFareMediumListLiveData() {
        // Each emission builds a new adapter, replacing the whole list shown in the RecyclerView.
        listToAttachPassViewModel.fareMediumLiveData.observe(
            viewLifecycleOwner
        ) { fareMediums ->
            val adapter = FareMediumSelectionAdapter(
                fareMediums!!, confHelper,
                2,
                true,
                false,
                false
            ) onFareMediumClick@{ virtualCard: FareMedium ->
                val fareMediumDisplayName = virtualCard.fareCategory?.fareCategoryName
                // The dialog names the card by nickname if it has one, otherwise by the last four
                // characters of printedCardNumber, for example "…3456" for a number ending in
                // 3456.
                val message = if (!virtualCard.nickname.isNullOrEmpty()) {
                    String.format(getString(R.string.attach_passes_dialog_body_1), virtualCard.nickname)
                } else {
                    val cardNumber = virtualCard.printedCardNumber?.takeLast(4)
                    String.format(getString(R.string.attach_passes_dialog_body_2), cardNumber)
                }
                // If common rider types are given and the card's fare category is not among them, reject the selection.
                if (commonRiderTypes.isNotEmpty() && !fareMediumDisplayName.isNullOrEmpty()) {
                    // The membership test uses the card category's fareMediaId, while the guard
                    // above only requires fareCategoryName to be non-empty; a card without a
                    // category name is never rejected here.
                    if (!commonRiderTypes.contains(virtualCard.fareCategory?.fareMediaId)) {
                        showDialog(
                            getString(R.string.attach_passes_dialog_title_invalid_selection),
                            getString(R.string.attach_passes_dialog_body_invalid_selection),
                            getString(R.string.ok)
                        )
                        // The rejection ends the click handler, so no confirmation dialog follows.
                        return@onFareMediumClick
                    }
                }
                showDialog(
                    getString(R.string.attach_passes_dialog_title),
                    message, getString(R.string.continuee),
                    getString(R.string.popup_cancel), null, false, false,
                    {
                        // The id is stored before the attach call, so a later Success display can
                        // reopen ManageCardsActivity focused on this card.
                        selectedFareMediumId = virtualCard.fareMediumId
                        listToAttachPassViewModel.attachPassesToFareMedium(
                            passesToAttach, selectedFareMediumId
                        )
                    }
                )
            }
            // The adapter is replaced only when new fare medium data is posted; refresh results
            // arrive through the same observer.
            binding.fareMediumRecyclerView.adapter = adapter
        }
    }
}
