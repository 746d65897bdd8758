/*
 * Lets the user pick an agency from a list and hands the choice back to the host activity. The
 * view model comes from the app component and is returned by a custom ViewModelProvider factory.
 * Three LiveData streams are observed: errors, the agency list and the display state. Coming
 * online starts a load. Going offline, or a default error, shows an error state with a retry
 * button in the empty state layout instead of a dialog. Picking an agency sets result 110 with its
 * UUID and name, stores both in shared preferences and finishes; an empty list finishes with 120.
 */
package co.tallato.select_agency

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentSelectAgencyBinding
import co.tallato.domain.model.common.Display
import co.tallato.helpers.SharedPrefHelper
import co.tallato.sam.R
import javax.inject.Inject

class SelectAgencyFragment : BaseMvvmFragment() {

    private var binding: FragmentSelectAgencyBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since binding is null outside
     * that span.
     */
    private val requireBinding get() = binding!!

    /**
     * Assigned in onViewCreated; being lateinit, any read before that throws.
     */
    lateinit var viewModel: SelectAgencyViewModel

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectAgencyBinding.inflate(layoutInflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; observers are tied to viewLifecycleOwner, so they
        // stop with it.
        binding = null
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onOffline() {
        super.onOffline()
        connectionErrorDialog()
    }

    override fun onOnline() {
        super.onOnline()
        // Apart from the retry button, this is the only place in the fragment that starts loading
        // the list.
        viewModel.getAgencyList()
    }

    /**
     * Shows an error state with a retry button in the empty state layout.
     */
    private fun showErrorStateWithRetry(
        titleResId: Int = R.string.popup_error,
        messageResId: Int = R.string.something_went_wrong
    ) {
        // The retry action calls getAgencyList again, which first switches the layout to the
        // loading state.
        requireBinding.emptyStateLayout.showError(
            iconRes = R.drawable.ic_error_alert,
            title = getString(titleResId),
            message = getString(messageResId),
            actionText = getString(R.string.popup_retry)
        ) {
            viewModel.getAgencyList()
        }
    }

    /**
     * The title, message and cancellable arguments are ignored; the default error texts are always
     * shown.
     */
    override fun showDefaultErrorDialog(title: String?, message: String?, isCancellable: Boolean) {
        // Show error state with retry button instead of dialog
        showErrorStateWithRetry()
    }

    /**
     * None of the arguments are used; the network connectivity title is always shown, and the
     * actions are never run.
     */
    override fun connectionErrorDialog(
        titleResId: Int,
        isCancelable: Boolean,
        messageResId: Int,
        isDismissed: Boolean,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        // Show error state with retry button instead of dialog
        showErrorStateWithRetry(
            titleResId = R.string.network_connectivity_error,
            messageResId = R.string.something_went_wrong
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This instance is built by the app component, so the provider only caches it and never
        // constructs one.
        val selectAgencyViewModel = CustomerMobileApp.appComponent.selectAgencyViewModel
        // Factory that hands out the injected view model instance
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Any class other than SelectAgencyViewModel makes require throw
                    // IllegalArgumentException.
                    require(modelClass == SelectAgencyViewModel::class.java) { "Unexpected argument: $modelClass" }
                    return selectAgencyViewModel as T
                }
            }
        )[SelectAgencyViewModel::class.java]

        viewModel.apply {
            // Null errors are skipped; non-null ones go to the inherited handleError.
            viewModel.errorLiveData.observe(viewLifecycleOwner) { bmError ->
                bmError?.let { handleError(it) }
            }

            viewModel.agencyListLiveData.observe(viewLifecycleOwner) { agencyList ->
                if (agencyList.isEmpty()) {
                    // With nothing to choose, the activity finishes with code 120 and no data,
                    // before any adapter is set.
                    activity?.setResult(120)
                    activity?.finish()
                    return@observe
                }

                // A new adapter replaces the old one on each emission; its click handler builds
                // the activity result.
                requireBinding.adapter = AgencyListAdapter(agencyList) { agency ->
                    val returnIntent = Intent()
                    returnIntent.putExtra("INTENT_KEY_AGENCY_UUID", agency.legacyUUID)
                    returnIntent.putExtra("INTENT_KEY_ORG_NAME", agency.fullName)
                    activity?.setResult(110, returnIntent)
                    // The choice is also persisted, not only returned in the result intent.
                    sharedPrefHelper.setSelectedAgencyData(agency.legacyUUID, agency.fullName)
                    activity?.finish()
                }
            }

            // Error and any other Display value fall into the empty branch, so the layout keeps
            // whatever it showed last.
            viewModel.displayLiveData.observe(viewLifecycleOwner) { display ->
                when (display) {
                    is Display.EmptyState.Loading -> {
                        requireBinding.emptyStateLayout.showLoading(
                            iconRes = R.drawable.ic_multiple_tickets_filled,
                            title = getString(R.string.loading)
                        )
                    }

                    is Display.EmptyState.ShowContent -> {
                        requireBinding.emptyStateLayout.showContent()
                    }
                    else -> {}
                }
            }
        }
    }

}
