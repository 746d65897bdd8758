/*
 * Shows the passes on one fare medium and moves the chosen passes to another medium. Control runs
 * as a chain of LiveData observers: getFareMediums fills the medium list, the card named by the
 * "fare_media_id" intent extra becomes the source, posting it triggers getPasses, and the pass
 * list feeds an adapter whose selection callback stores selectedFares and shows or hides the
 * to-card button. Tapping that button offers eligible target cards in a bottom sheet, and the
 * chosen one goes to transferPass, whose status ends the activity with RESULT_OK. The view model
 * must be built in onViewCreated before observeLiveData and the click listeners use it, and
 * selectedFares is only set once the adapter reports a selection.
 */
package co.tallato.manage.transfer_pass

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentPassSelectionBinding
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.fare_medium.fares.Fare
import co.tallato.manage.FareMediumSelectionBottomSheet
import co.tallato.manage.FaresAdapter
import co.tallato.sam.R

class TransferPassFragment : BaseMvvmFragment() {

    private var _binding: FragmentPassSelectionBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so every use sits in callbacks set up
     * from onViewCreated onward.
     */
    private val binding get() = _binding!!

    /**
     * Read from the "ForRemoveCard" intent extra in onViewCreated; it only chooses the back-button
     * label in the no-eligible-card messages.
     */
    var forRemoveCard: Boolean = false
        private set

    lateinit var transferPassViewModel: TransferPassViewModel

    /**
     * Coming back online reloads the fare mediums, which restarts the whole observer chain from
     * the top.
     */
    override fun onOnline() {
        super.onOnline()
        transferPassViewModel.getFareMediums()
    }

    /**
     * The error replaces the outer layout, and its button closes the activity with RESULT_CANCELED
     * instead of retrying.
     */
    override fun showDefaultErrorDialog(title: String?, message: String?, cancelable: Boolean) {
        binding.emptyStateLayout.showError(
            R.drawable.error_material,
            title,
            message,
            null
        ) {
            activity?.let {
                it.setResult(Activity.RESULT_CANCELED)
                it.finish()
            }
        }
    }

    override fun onOffline() {
        super.onOffline()
        // Going offline swaps the outer layout for the connection error defined in the
        // connectionErrorDialog override below.
        connectionErrorDialog()
    }

    /**
     * The view is set to GONE only in onAnimationEnd; hiding it first would cut the fade off
     * before it could be seen.
     */
    private fun hideToCardButton() {
        // Load the fade-out animation from the animation resource
        val fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out)

        // Set an animation listener to hide the view after the animation finishes
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Do nothing
            }

            override fun onAnimationRepeat(animation: Animation) {
                // Do nothing
            }

            override fun onAnimationEnd(animation: Animation) {
                // Hide the view after the animation finishes
                binding.selectToCard.visibility = View.GONE
            }
        })

        // Start the fade-out animation on the view
        binding.selectToCard.startAnimation(fadeOut)
    }

    /**
     * Registers every observer on viewLifecycleOwner, so the callbacks stop when the view is
     * destroyed and never touch a missing binding.
     */
    private fun observeLiveData() {
        transferPassViewModel.displayState.observe(viewLifecycleOwner) { state ->
            when (state) {
                // NONE restores content in both the outer and the inner layout.
                TransferPassViewModel.DisplayState.NONE -> {
                    binding.emptyStateLayout.showContent()
                    binding.innerEmptyStateLayout.showContent()
                }

                TransferPassViewModel.DisplayState.FETCHING_FARE_MEDIUMS ->
                    binding.emptyStateLayout.showLoading(R.drawable.tickets_material, getString(R.string.loading))

                // Pass loading uses the inner layout, while fare-medium loading and transferring
                // cover the outer one.
                TransferPassViewModel.DisplayState.FETCHING_PASSES ->
                    binding.innerEmptyStateLayout.showLoading(R.drawable.tickets_material, getString(R.string.loading))

                TransferPassViewModel.DisplayState.TRANSFERRING_PASSES ->
                    binding.emptyStateLayout.showLoading(R.drawable.tickets_material, getString(R.string.transfer_pass_message))

                else -> {}
            }
        }

        transferPassViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            // Only error code 607099 is shown inline with a retry option
            if (error.code != 607099) {
                handleError(error)
                return@observe
            }
            binding.emptyStateLayout.showError(
                R.drawable.error_material,
                getString(R.string.popup_error),
                error.message,
                getString(R.string.popup_retry)
            ) {
                // Retry here only restores the content and does not repeat the request.
                binding.emptyStateLayout.showContent()
            }
        }

        transferPassViewModel.fareMediumListLiveData.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                // Neither an empty list nor a list with no uuid equal to the extra changes
                // anything, so the screen keeps its current state.
                val selectedTransitMedium = list.firstOrNull { it.uuid == (activity?.intent?.getStringExtra("fare_media_id") ?: "") } ?: return@observe
                binding.emptyStateLayout.showContent()
                // State 2 marks a blocked card
                if (selectedTransitMedium.state == 2) {
                    binding.innerEmptyStateLayout.showEmpty(
                        R.drawable.box_material,
                        getString(R.string.fare_medium_card_blocked),
                        getString(R.string.transfer_pass_card_blocked_message)
                    )
                } else if (getEligibleFareMediums(list, selectedTransitMedium).isEmpty()) {
                    // No other card shares the source's fareMediaId with a non-negative stored
                    // value, so no transfer is possible and the button closes the activity as
                    // cancelled.
                    binding.emptyStateLayout.showError(
                        R.drawable.error_material,
                        getString(R.string.popup_error),
                        getString(R.string.transfer_pass_no_eligible_card_message),
                        getString(if (forRemoveCard) R.string.use_tickets_go_back else R.string.transfer_balance_back_to_manage_screen)
                    ) {
                        activity?.run {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                    }
                } else {
                    // The card becomes the source, and the selectedFareMedium observer then loads
                    // its passes.
                    onFromCardSelected(selectedTransitMedium)
                }
            }
        }

        transferPassViewModel.selectedFareMedium.observe(viewLifecycleOwner) {
            // Every new source, from the intent or from the change button, reloads the pass list.
            transferPassViewModel.getPasses()
        }

        transferPassViewModel.passList.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                binding.innerEmptyStateLayout.showContent(listOf(R.id.selectToCard))
                // Each non-empty emission builds a fresh adapter, which drops any earlier
                // selection in the list.
                setupPassList(list)
            } else {
                binding.innerEmptyStateLayout.showEmpty(
                    R.drawable.box_material,
                    getString(R.string.use_tickets_available_passes),
                    getString(R.string.use_tickets_no_available_passes)
                )
            }
        }
        transferPassViewModel.transferPassStatus.observe(viewLifecycleOwner) {
            // Any emission counts as success, and the done button finishes with RESULT_OK.
            binding.emptyStateLayout.showSuccess(
                R.drawable.check_material,
                getString(R.string.success),
                getString(R.string.transfer_pass_success_message),
                getString(R.string.autoload_done)
            ) {
                activity?.run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }
    internal fun onFromCardSelected(fareMedium: FareMedium) {
        // postValue delivers later on the main thread, so getPasses runs after this method
        // returns, while the label below updates at once. A null nickname prints as an empty
        // string before the card number.
        transferPassViewModel.selectedFareMedium.postValue(fareMedium)
        binding.fromCardTextView.text = getString(
            R.string.transfer_balance_fare_medium_name_display_format,
            fareMedium.nickname ?: "",
            fareMedium.printedCardNumber
        )
    }
    /**
     * Replaced on each adapter callback with the current selection, and read by the to-card click
     * and by onToCardSelected.
     */
    lateinit var selectedFares: Set<Fare>
    internal fun onToCardSelected(fareMedium: FareMedium) {
        // The outcome arrives through transferPassStatus or errorLiveData, not as a return value.
        transferPassViewModel.transferPass(fareMedium, selectedFares)
    }

    private fun setupPassList(list: List<Fare>) {
        binding.passListRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.passListRecyclerView.adapter = FaresAdapter(
            getConfHelper(),
            list.toMutableList(),
            2
            , { viewHolders, selectedFare ->
                if (selectedFare != null && selectedFare.isActive) {
                    // An active fare is refused with a dialog, and selectedFares keeps its
                    // previous value.
                    showDialog(
                        title = getString(R.string.transfer_pass_active_error_title),
                        message = getString(R.string.transfer_pass_active_error_message),
                        positiveButtonText = getString(R.string.ok)
                    )
                } else {
                    // The button bounces in only when the selection goes from zero to one. For
                    // example, picking A shows it, adding B (size 2) changes nothing, and clearing
                    // both hides it.
                    if (viewHolders.isEmpty()) {
                        hideToCardButton()
                    } else
                        if (viewHolders.size == 1) {
                            if (binding.selectToCard.visibility != View.VISIBLE) {
                                showToCardButton()
                            }
                    }
                    selectedFares = viewHolders
                }
                        }, null)
    }

    private fun getEligibleFareMediums(list: List<FareMedium>, selectedCard: FareMedium): MutableList<FareMedium> {
        // A card is eligible if it is not the source, has the same fareCategory fareMediaId (both
        // null counts as equal) and holds a stored value of 0 or more. For example, with source X
        // in category 5, card Y in category 5 with value 0 qualifies, and card Z in category 7
        // does not.
        return list.filter { medium -> medium.uuid != selectedCard.uuid && medium.fareCategory?.fareMediaId == selectedCard.fareCategory?.fareMediaId && medium.storedValue >= 0 }.toMutableList()
    }

    private fun showSelectionDialog(fareMediums: List<FareMedium>, title: String, callback: (selectedCard: FareMedium) -> Unit) {
        // The title doubles as the fragment tag, and the callback receives the card the user taps.
        FareMediumSelectionBottomSheet(
            confHelper = getConfHelper(),
            fareMediumList = fareMediums,
            title = title,
            firstAdapterFlag = true,
            secondAdapterFlag = false,
            thirdAdapterFlag = false,
            selectionListener = callback
        ).show(parentFragmentManager, title)
    }

    private fun showToCardButton() {
        // The button is made visible before the bounce starts so the animation can be seen.
        binding.selectToCard.visibility = View.VISIBLE
        val bounceAnimation = AnimationUtils.loadAnimation(activity, R.anim.bounce)
        bounceAnimation.interpolator = BounceInterpolator()
        binding.selectToCard.startAnimation(bounceAnimation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        forRemoveCard = activity?.intent?.getBooleanExtra("ForRemoveCard", false) ?:false
        // ViewModelProvider keeps one instance per fragment store, so this factory only runs when
        // none exists yet. It returns the app component's view model and rejects any other class.
        transferPassViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass == TransferPassViewModel::class.java) {
                    return CustomerMobileApp.appComponent.transferPassViewModel as T
                }
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        }).get(TransferPassViewModel::class.java)

        binding.changeButton.setOnClickListener {
            if (transferPassViewModel.fareMediumListLiveData.value != null) {
                showSelectionDialog(
                    fareMediums = transferPassViewModel.fareMediumListLiveData.value!!.filter {
                        // The change list drops blocked (state 2) and negative-value cards, but it
                        // still includes the current source.
                        it.storedValue >= 0 && it.state != 2
                    }.toMutableList(),
                    getString(R.string.transfer_pass_select_from_card)
                ) {
                    onFromCardSelected(it)
                }
            }
        }

        observeLiveData()
        // Acts only when passes are selected and both the medium list and the source are loaded.
        // Otherwise the tap is ignored.
        binding.selectToCard.setOnClickListener {
            if (selectedFares.isNotEmpty()) {
                if (transferPassViewModel.fareMediumListLiveData.value != null && transferPassViewModel.selectedFareMedium.value != null) {
                    val listOfEligibleFareMediums = getEligibleFareMediums(transferPassViewModel.fareMediumListLiveData.value!!, transferPassViewModel.selectedFareMedium.value!!)

                    if (listOfEligibleFareMediums.isEmpty()) {
                        showDialog(
                            getString(R.string.popup_error),
                            getString(R.string.transfer_pass_no_eligible_card_message),
                            positiveButtonText = getString(if (forRemoveCard) R.string.use_tickets_go_back else R.string.transfer_balance_back_to_manage_screen),
                            positiveAction = {
                                activity?.run {
                                    setResult(Activity.RESULT_CANCELED)
                                    finish()
                                }
                            }
                        )
                    } else {
                        showSelectionDialog(
                            fareMediums = listOfEligibleFareMediums,
                            getString(R.string.transfer_pass_select_card_and_transfer)
                        ) {
                            onToCardSelected(it)
                        }
                    }
                }
            }
        }
    }

    override fun connectionErrorDialog(
        code: Int,
        cancelable: Boolean,
        messageCode: Int,
        retryable: Boolean,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        // The parameters are not used, and the connection error always fills the outer layout.
        binding.emptyStateLayout.showError(
            R.drawable.error_material,
            getString(R.string.connection_required),
            getString(R.string.connection_required_message),
            getString(R.string.popup_retry)
        ) {
            // Retry reloads only while online, so tapping it offline leaves the error showing.
            if (isOnline) {
                transferPassViewModel.getFareMediums()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager adds the returned root
        // itself.
        _binding = FragmentPassSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onInject() {
        // The fragment is injected from the application's component.
        CustomerMobileApp.appComponent.inject(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(): TransferPassFragment {
            return TransferPassFragment()
        }
    }

}
