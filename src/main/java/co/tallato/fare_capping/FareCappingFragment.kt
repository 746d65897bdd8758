/*
 * Shows the user's fare caps in a list, with loading, empty and error states drawn inside one
 * empty-state layout instead of dialogs. The fragment gets its FareCappingViewModel from the app
 * component, starts the fetch when the view is created and then reacts to three LiveData streams.
 * fareCappingLiveData rebuilds the adapter, displayLiveData switches the layout state, and
 * errorLiveData goes to handleError. The overridden dialog hooks turn errors into an in-layout
 * state with a retry action.
 */
package co.tallato.fare_capping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentFareCappingBinding
import co.tallato.domain.model.common.Display
import co.tallato.sam.R
import timber.log.Timber

class FareCappingFragment : BaseMvvmFragment() {
    init {
        CustomerMobileApp.component.inject(this)
    }

    private var binding: FragmentFareCappingBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so only view-lifecycle code may
     * touch it.
     */
    private val nonNullBinding get() = binding!!

    lateinit var viewModel: FareCappingViewModel

    /**
     * The retry action starts the whole fetch again, so the view model first puts the layout back
     * into Loading.
     */
    private fun showErrorStateWithRetry(
        errorTitle: Int = R.string.popup_error,
        errorMessage: Int = R.string.something_went_wrong
    ) {
        nonNullBinding.emptyStateLayout.showError(
            R.drawable.ic_error_alert,
            getString(errorTitle),
            getString(errorMessage),
            getString(R.string.popup_retry)
        ) {
            viewModel.getFareCapping()
        }

    }

    private fun showNoData() {
        nonNullBinding.emptyStateLayout.showEmpty(
            R.drawable.ic_farecapping_filled,
            getString(if (confHelper.getUseWordingFare()) R.string.fare_capping_no_fare_caps_found_fare else R.string.fare_capping_no_fare_caps_found),
            "",
            getString(R.string.fare_medium_card_action_done)
        ) {
            activity?.finish()
        }

    }

    /**
     * All arguments are ignored; a connection error always shows the fixed network title and
     * generic message with Retry, never a dialog.
     */
    override fun connectionErrorDialog(
        errorTitle: Int,
        cancelable: Boolean,
        errorMessage: Int,
        showNegativeButton: Boolean,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        showErrorStateWithRetry(
            R.string.network_connectivity_error, R.string.something_went_wrong
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFareCappingBinding.inflate(layoutInflater, container, false)
        return nonNullBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Injection also runs in init; this hook repeats it for the base class.
     */
    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fareCappingViewModel =
            CustomerMobileApp.appComponent.fareCappingViewModel
        // The factory hands over the instance held by the app component, and only for
        // FareCappingViewModel. ViewModelProvider calls it only when this fragment's store holds
        // no view model yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass == FareCappingViewModel::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    return fareCappingViewModel as T
                }
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        })[FareCappingViewModel::class.java]

        // This runs on every view creation, so returning from the back stack fetches again.
        // Observers added afterwards still get the latest values, because LiveData delivers them
        // on observe.
        viewModel.getFareCapping()
        viewModel.errorLiveData.observe(viewLifecycleOwner) { bmError ->
            bmError?.let { handleError(it) }
        }
        // A new adapter is built for each emitted list rather than updating the old one.
        viewModel.fareCappingLiveData.observe(viewLifecycleOwner) { fareCappingList ->
            nonNullBinding.setAdapter(
                FareCappingAdapter(context, confHelper, fareCappingList!!))

        }

        viewModel.displayLiveData.observe(viewLifecycleOwner) {
            // Display.EmptyState.Error, set on failure, lands in the else branch and is only
            // logged; the error UI comes through errorLiveData instead.
            when (it) {
                is Display.EmptyState.ShowContent -> {
                    nonNullBinding.emptyStateLayout.showContent()
                }
                is Display.EmptyState.Loading -> {
                    nonNullBinding.emptyStateLayout.showLoading(
                        R.drawable.ic_farecapping_filled,
                        viewModel.getString(R.string.loading)
                    )
                }
                is Display.EmptyState.ShowNoData -> {
                    showNoData()
                }
                else -> Timber.d("UnImplemented else block: FareCapping Display")
            }
        }
    }

    /**
     * The passed title and message are dropped in favour of the default error texts with Retry.
     */
    override fun showDefaultErrorDialog(
        errorTitle: String?,
        errorMessage: String?,
        showNegativeButton: Boolean
    ) {
        showErrorStateWithRetry()
    }
}
