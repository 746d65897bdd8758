/*
 * Lets the user pick one fare event from a list and activate it, then shows an in-place success
 * screen. The view model loads the list for the agency stored in shared preferences, and its
 * LiveData streams drive the adapter, the loading, error and success views, and the activation
 * error dialog. Tapping a row stores the selection and enables the activate button, which sends
 * the selection, a location fix and the fare medium id from the activity intent to the view model.
 * The back callback and the "my tickets" button both finish the host activity, posting a reload
 * event when activation succeeded.
 */
package co.tallato.activate_fare

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.base.ToolbarActivity
import co.tallato.databinding.FragmentActivateFareBinding
import co.tallato.domain.model.activate_fare.FareEventDetail
import co.tallato.domain.model.activate_fare.TransitData
import co.tallato.domain.model.common.Display
import co.tallato.helpers.RxEventBus
import co.tallato.helpers.SharedPrefHelper
import co.tallato.sam.R
import co.tallato.sdk.GPSTracker
import co.tallato.sdk.showMaterialDialog
import co.tallato.use_tickets.UseTicketsEvents
import com.tbruyelle.rxpermissions.RxPermissions
import java.util.ArrayList
import timber.log.Timber

class ActivateFareFragment : BaseMvvmFragment(), ActivateFareAdapter.SelectionCallbackListener {
    private lateinit var binding: FragmentActivateFareBinding
    lateinit var viewModel: ActivateFareViewModel
    lateinit var sharedPrefHelper: SharedPrefHelper
    lateinit var eventBus: RxEventBus
    private lateinit var rxPermissions: RxPermissions

    /**
     * Set only in onFareSelected; it stays null until the user taps a row.
     */
    private var selectedFareEvent: FareEventDetail? = null
    /**
     * Read by the back-press callback so that leaving after a successful activation still posts a
     * reload event.
     */
    private var successShown = false

    /**
     * Coordinates start at 0.0 and change only if the subscriber runs with permission granted and
     * GPSTracker returns a location. The returned TransitData holds whatever the locals contain
     * when the return line executes.
     */
    private fun getTransitData(): TransitData {
        var latitude = 0.0
        var longitude = 0.0
        rxPermissions
            .request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe { granted: Boolean? ->
                val location: Location? = GPSTracker.getLocation(requireActivity())
                if (granted!! && location != null) {
                    latitude = location.latitude
                    longitude = location.longitude
                }
            }
        return TransitData(latitude, longitude)
    }

    /**
     * The only listener passed is for the negative button, and it finishes the host activity
     * rather than just closing the dialog.
     */
    private fun showActivationErrorDialog(errorMessage: String) {
        context?.let {
            it.showMaterialDialog(
                title = getString(R.string.popup_error),
                message = errorMessage,
                positiveText = "",
                negativeText = R.string.popup_cancel,
                cancelable = false,
                negativeListener = { _, _ -> activity?.finish() }
            )
        }
    }

    /**
     * Every argument is ignored. Connectivity failures show the inline error state with a retry
     * action instead of a dialog.
     */
    override fun connectionErrorDialog(
        title: Int,
        isCancelable: Boolean,
        body: Int,
        showRetryButton: Boolean,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        showErrorStateWithRetry(
            title = R.string.network_connectivity_error,
            message = R.string.something_went_wrong
        )
    }

    override fun showDefaultErrorDialog(
        title: String?,
        body: String?,
        showRetryButton: Boolean
    ) {
        showErrorStateWithRetry()
    }

    /**
     * The retry action reloads the fare list for the currently selected agency, so the screen can
     * recover without being recreated.
     */
    private fun showErrorStateWithRetry(
        @StringRes title: Int = R.string.popup_error,
        @StringRes message: Int = R.string.something_went_wrong
    ) {
        binding.emptyStateLayout.showError(
            iconRes = R.drawable.ic_error_alert,
            title = getString(title),
            message = getString(message),
            actionText = getString(R.string.popup_retry)
        ) {
            viewModel.getFareEventList(sharedPrefHelper.getSelectedAgencyUUID())
        }
    }

    private fun showSuccessMessage(successMessage: String) {
        // The flag must be set before any back press, because the back callback checks it to
        // decide whether to post ForceReload.
        successShown = true
        updateViewText(successMessage)

        (activity as? ToolbarActivity)?.let {
            it.supportActionBar?.hide()
        }

        // Reports RESULT_OK to whoever started the activity, even though the activity is not
        // finished here.
        activity?.setResult(Activity.RESULT_OK)
        binding.listLayout.visibility = View.GONE
        binding.activateButton.visibility = View.GONE
        binding.orderSuccessfulLayout.rootContainer.visibility = View.VISIBLE
        binding.orderSuccessfulLayout.successTextsLayout.apply {
            importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES // Making the success view important for screen readers to focus on
            announceForAccessibility(binding.orderSuccessfulLayout.successText1.text)
            // The focus event is posted so it is sent after the now-visible layout has been laid
            // out.
            post { sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
        }

        with(binding.orderSuccessfulLayout.myTicketsButton) {
            setOnClickListener {
                // Like the back callback after a success, it finishes the activity and asks
                // listeners of UseTicketsEvents to reload.
                activity?.finish()
                eventBus.postEvent(UseTicketsEvents.ForceReload())
            }
        }
    }

    private fun updateViewText(successMessage: String) {
        binding.orderSuccessfulLayout.apply {
            successText1.text = String.format("%s", getString(R.string.popup_success))
            successText2.text = successMessage
            myTicketsButton.text = getString(R.string.use_tickets_view_active_fare)
            myTicketsButton.isAllCaps = true
            // The two texts are combined into one description so a screen reader reads them
            // together as one focused element.
            successTextsLayout.contentDescription = "${successText1.text} ${successText2.text}"
        }
    }

    /**
     * Enforces single selection by uuid. With rows A, B and C and B tapped, A and C get isSelected
     * = false, and B's flag is left as it is. The list is then copied into a new ArrayList before
     * it is handed to the adapter.
     */
    override fun onFareSelected(
            fareEventDetail: FareEventDetail,
            fareEventList: List<FareEventDetail>
    ) {
        selectedFareEvent = fareEventDetail
        binding.isActivateButtonEnabled = true

        val fareEventDetailList = ArrayList<FareEventDetail>()
        for (data in fareEventList) {
            if (data.uuid != fareEventDetail.uuid) {
                data.isSelected = false
            }
        }
        fareEventDetailList.addAll(fareEventList)
        binding.adapter?.updateList(fareEventDetailList)
    }

    /**
     * isOnline is checked first. When offline, nothing reaches the view model and the dialog's
     * only button just dismisses it. A missing "fare_media_uuid" extra becomes an empty string.
     */
    fun onActivateButtonClick(view: View) {
        if (isOnline) {
            viewModel.activateFare(
                transitData = getTransitData(),
                serviceLevelData = selectedFareEvent,
                fareMediumUuid = activity?.intent?.getStringExtra("fare_media_uuid").orEmpty()
            )
        } else {
            context?.showMaterialDialog(
                title = getString(R.string.popup_error),
                message = getString(R.string.report_connection_error_message),
                positiveText = "",
                negativeText = R.string.ok,
                cancelable = false,
                negativeListener = { dialog, _ -> dialog.dismiss() }
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the fragment is attached to a non-Activity context.
        rxPermissions = RxPermissions(context as Activity)
        // The callback is bound to this fragment's lifecycle, so it intercepts back presses only
        // while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        activity?.finish()
                        if (successShown) {
                            eventBus.postEvent(UseTicketsEvents.ForceReload())
                        }
                    }
                }
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentActivateFareBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory serves only this app-component instance for ActivateFareViewModel and
        // rejects any other class. ViewModelProvider calls it only when no instance is already
        // stored for this fragment.
        val activateFareViewModel = CustomerMobileApp.appComponent.activateFareViewModel
        val viewModelFactory =
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        if (modelClass == ActivateFareViewModel::class.java) {
                            return activateFareViewModel as T
                        } else {
                            throw IllegalArgumentException("Unexpected argument: $modelClass")
                        }
                    }
                }
        viewModel = ViewModelProvider(this, viewModelFactory).get(ActivateFareViewModel::class.java)
        // The binding receives the fragment so the layout can reach onActivateButtonClick.
        binding.fragment = this
        // The fare list is requested as soon as the view exists, and the observers below react to
        // what it emits.
        viewModel.getFareEventList(uuid = sharedPrefHelper.getSelectedAgencyUUID())
        viewModel.errorLiveData.observe(viewLifecycleOwner) { throwable ->
            if (throwable != null) {
                handleError(throwable)
            }
        }
        // Each emission builds a new adapter, which replaces any selection shown in the previous
        // one.
        viewModel.fareEvenListLiveData.observe(viewLifecycleOwner) { fareEventDetailList ->
            binding.adapter = ActivateFareAdapter(context, fareEventDetailList!!.toMutableList(), this)
        }
        viewModel.successLiveData.observe(viewLifecycleOwner) { successMessage ->
            showSuccessMessage(successMessage)
        }
        // A failure without a message shows no dialog.
        viewModel.errorActivationLiveData.observe(viewLifecycleOwner) { error ->
            error?.message?.let { showActivationErrorDialog(it) }
        }
        viewModel.displayLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Display.EmptyState.ShowContent -> {
                    binding.emptyStateLayout.showContent()
                    binding.orderSuccessfulLayout.rootContainer.visibility = View.GONE
                    // The button stays disabled when content is shown and is re-enabled only after
                    // a row is selected.
                    binding.isActivateButtonEnabled = false
                }
                is Display.EmptyState.Loading -> {
                    binding.emptyStateLayout.showLoading(R.drawable.box_material, viewModel.getString(R.string.loading))
                }
                else -> {
                    // Any other Display state is only logged and leaves the current view
                    // unchanged.
                    Timber.d("UnImplemented else block: FareCapping Display")
                }
            }
        }
    }
}
