/*
 * Shows the store's filter list and lets the user narrow it down before handing off to
 * BuyTicketFragment with the chosen filters. Intent extras read in onCreate and the agency picked
 * in onViewCreated go into every call to the view model's loadFilters. onOnline starts the first
 * load, and each selection the adapter reports through onFilterSelected starts another. The view
 * model's filter LiveData feeds setFilterResult, which either shows the results, selects a
 * configured service level, or moves on to the products screen. appliedFilters, filterResults and
 * filterValues are the state handed to that screen.
 */
package co.tallato.buy_tickets.filters

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.buy_tickets.BuyTicketFragment
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.databinding.FragmentStoreFilterBinding
import co.tallato.domain.model.store.filter.FilterResult
import co.tallato.helpers.SharedPrefHelper
import co.tallato.sam.R
import co.tallato.sdk.post_body.AppliedFilter
import co.tallato.widgets.util.show
import javax.inject.Inject

/**
 * Acts as the adapter's selection callback, so every user choice in the list comes back here as a
 * full replacement list of applied filters.
 */
class StoreFiltersFragment : BaseMvvmFragment(), StoreFiltersAdapter.SelectionCallback {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    lateinit var viewModel: StoreFiltersViewModel
    private lateinit var adapter: StoreFiltersAdapter

    /**
     * Read from the launching intent and passed unchanged to every loadFilters call; null when the
     * extra is absent.
     */
    private var fareMediumId: String? = null
    private var pendingFilterUuid: String? = null
    private var agencyUuid: String? = null
    /**
     * Set together with destinationStopId from the intent; when both are non-null, onOnline skips
     * the filter list and goes straight to products.
     */
    private var originStopId: String? = null
    private var destinationStopId: String? = null
    /**
     * Set when a load with no selections returns no results, so later online callbacks do not
     * request the empty list again.
     */
    private var noFiltersShown = false
    /**
     * When non-empty, passed to BuyTicketFragment in place of the joined filter values on the
     * no-back-stack path.
     */
    private var categoryName: String? = null
    private var ticketTypeId: String? = null
    private var serviceLevel: String? = null
    /**
     * Lets the automatic service-level selection run at most once. findLevel reloads filters,
     * which comes back through setFilterResult, so without this flag each reload would select the
     * level and reload again.
     */
    private var serviceLevelApplied = false
    private var _binding: FragmentStoreFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Reused buffer holding the chosen filter values joined with " > ", refilled by
     * buildFilterValues before each back-stack navigation.
     */
    private val filterValues = StringBuilder()
    private var filterResults: MutableList<FilterResult> = ArrayList()
    private var appliedFilters: MutableList<AppliedFilter> = ArrayList()

    companion object {}

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained instance keeps these fields and the cached lazy flags below across activity
        // recreation.
        retainInstance = true
        setHasOptionsMenu(true)
        activity?.intent?.let {
            fareMediumId = it.getStringExtra("fareMediumId")
            originStopId = it.getStringExtra("gtfs_origin_stop_id")
            destinationStopId = it.getStringExtra("gtfs_destination_stop_id")
            categoryName = it.getStringExtra("categoryName")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStoreFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory knows only StoreFiltersViewModel and takes it from the app component; asking
        // for any other class throws IllegalArgumentException.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass == StoreFiltersViewModel::class.java) {
                    return CustomerMobileApp.appComponent.storeFiltersViewModel as T
                }
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        }).get(StoreFiltersViewModel::class.java)

        adapter = StoreFiltersAdapter(activity!!, confHelper, analyticsPlatformAdapter, this)
        binding.rvFilters.adapter = adapter
        binding.rvFilters.setPreserveFocusAfterLayout(true)
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are registered
        // again on each onViewCreated.
        registerObservers()

        if (confHelper.getUseWordingFare()) {
            binding.message.text = getString(R.string.buy_tickets_apply_filters_message_fare)
        } else {
            binding.message.text = getString(R.string.buy_tickets_apply_filters_message)
        }

        if (confHelper.isMultiAgencyOrganisation) {
            val sharedPrefHelper = SharedPrefHelper(requireContext())
            binding.layoutSelectedAgency.root.show()
            binding.layoutSelectedAgency.agencyNameTextView.text = sharedPrefHelper.getSelectedAgencyName()
            // The activity's child organisation id is used first; the stored agency id is the
            // fallback when that id or the activity is null.
            agencyUuid = (activity as BuyTicketsActivity?)?.childOrgUUid ?: sharedPrefHelper.getSelectedAgencyUUID()
            binding.layoutSelectedAgency.changeAgencyButton.setOnClickListener(View.OnClickListener {
                (activity as BuyTicketsActivity?)?.onChangeAgencySelected()
            })
        }
    }

    override fun showDefaultErrorDialog(title: String?, message: String?, isDeepLink: Boolean) {
        // For deep-link launches the error's callback finishes the whole activity instead of
        // leaving the user on an empty screen.
        binding.emptyStateLayout.showError(R.drawable.error_material, title, message, "Ok") {
            if (isDeepLink) {
                activity?.finish()
            }
        }
    }

    /**
     * The adapter's list replaces the current one, then the view model reloads filters scoped to
     * these selections, and the result arrives again in setFilterResult.
     */
    override fun onFilterSelected(appliedFilters: MutableList<AppliedFilter>) {
        this.appliedFilters = appliedFilters

        viewModel.loadFilters(this.appliedFilters, fareMediumId, agencyUuid)
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
    }

    override fun connectionErrorDialog(
        titleResId: Int,
        isCancelable: Boolean,
        messageResId: Int,
        isNegativeButtonShow: Boolean,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        // The passed resources and actions are not used; the empty state layout always shows the
        // fixed connectivity error.
        binding.emptyStateLayout.showError(R.drawable.error_material, R.string.network_connectivity_error, R.string.network_connectivity_error_message)
    }

    override fun onOnline() {
        // With both stops passed in, the stop filters are appended on the first online callback
        // only and filtering is skipped entirely.
        if (originStopId != null && destinationStopId != null) {
            if (appliedFilters.isEmpty()) {
                appliedFilters.add(AppliedFilter("gtfs_origin_stop_id", originStopId))
                appliedFilters.add(AppliedFilter("gtfs_destination_stop_id", destinationStopId))
                navigateToProductsFragmentWithoutBackStack()
            }
        } else if (pendingFilterUuid != null) {
            getFiltersNameDetails()
        } else {
            // Loads the top-level filters only while nothing is selected and a first load has not
            // come back empty, so reconnecting after a selection does not reset the list.
            if (appliedFilters.isEmpty() && !noFiltersShown) {
                viewModel.loadFilters(appliedFilters, fareMediumId, agencyUuid)
            }
        }
    }

    override fun onSessionExpiredButtonClick() {
        super.onSessionExpiredButtonClick()
        if (activity != null) {
            activity!!.finish()
        }
    }

    override fun onOffline() {
        (activity as BuyTicketsActivity?)!!.supportActionBar!!.show()
        showNetworkConnectionErrorView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Computed on first access and cached for the fragment's life. True only when the activity has
     * neither a product UUID nor a fare id.
     */
    private val uuidEmptyLazy = lazy {
        TextUtils.isEmpty((activity as BuyTicketsActivity?)!!.productUUID) &&
                TextUtils.isEmpty((activity as BuyTicketsActivity?)!!.fareId)
    }
    private val isUUIDEmpty: Boolean get() = uuidEmptyLazy.value

    /**
     * Cached like uuidEmptyLazy; true when the activity carries no pass-repurchase product UUID.
     */
    private val repurchaseUuidEmptyLazy = lazy { TextUtils.isEmpty((activity as BuyTicketsActivity?)!!.productUUIDOfRepurchasePass) }
    private val isPassRepurchaseUUIDEmpty: Boolean get() = repurchaseUuidEmptyLazy.value

    private fun registerObservers() {
        viewModel.getDisplayStatus()?.observe(viewLifecycleOwner, Observer { displayState ->
            if (displayState == StoreFiltersViewModel.DisplayState.FETCHING_FILTERS) {
                binding.emptyStateLayout.showLoading(R.drawable.box_material, R.string.loading)
            } else {
                binding.emptyStateLayout.showContent()
            }
        })

        viewModel.getErrorLiveData()?.observe(viewLifecycleOwner, Observer {
            handleError(it!!)
        })

        viewModel.getFiltersLiveData()?.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer

            setFilterResult(it.toMutableList())
        })
    }

    private fun setFilterResult(filterResults: MutableList<FilterResult>) {
        // Refreshed from the activity on each result, but it is replaced by the mapped UUID only
        // on the single pass guarded by serviceLevelApplied.
        serviceLevel = (activity as BuyTicketsActivity).serviceLevel

        // The filter list matters only when the activity was opened without a specific product,
        // fare or repurchase pass; otherwise it goes straight to products with whatever filters
        // exist.
        if (isUUIDEmpty && isPassRepurchaseUUIDEmpty) {
            if (filterResults.isNotEmpty()) {
                this.filterResults = filterResults
                adapter.setResults(filterResults)
                // True only when every filter result already carries applied filters
                var noneAppliedFound = true
                filterResults.forEach {
                    if (it.appliedFilters == null) {
                        noneAppliedFound = false
                    }
                }
                // With every result already carrying a selection, filtering is finished, and this
                // screen stays on the back stack so the user can come back and change it.
                if (noneAppliedFound) {
                    navigateToProductsFragmentWithBackStack()
                } else {
                    // Example: if the activity's service level maps through confHelper to a
                    // non-empty UUID, serviceLevel becomes that UUID and findLevel selects the
                    // matching value. A level with no mapping leaves the user to choose by hand.
                    if (!serviceLevelApplied && !serviceLevel.isNullOrEmpty() && confHelper.getServiceLevelUUID(serviceLevel!!)?.isNotEmpty() == true) {
                        serviceLevelApplied = true
                        serviceLevel = confHelper.getServiceLevelUUID(serviceLevel!!)
                        findLevel(filterResults)
                    }
                }
            } else {
                // An empty result with no selections means the store offers no filters, so
                // onOnline will not ask again.
                if (appliedFilters.isEmpty()) {
                    noFiltersShown = true
                }
                this.filterResults = filterResults
                navigateToProductsFragmentWithoutBackStack()
            }
            binding.emptyStateLayout.showContent()
            analyticsPlatformAdapter.filterLoadingCompleted("success", "")
        } else {
            navigateToProductsFragmentWithoutBackStack()
        }
    }

    private fun navigateToProductsFragmentWithBackStack() {
        buildFilterValues()
        val productsFragment = BuyTicketFragment.newInstance(appliedFilters, filterValues.toString())
        // This fragment is hidden, not removed, so popping the "FILTER" entry shows it again with
        // the adapter state intact.
        fragmentManager!!.beginTransaction()
                .hide(this).add(R.id.fragmentContainer, productsFragment)
                .addToBackStack("FILTER").commit()
    }

    private fun navigateToProductsFragmentWithoutBackStack() {
        // categoryName takes precedence over the joined filter values; filterValues is not rebuilt
        // here, so it holds whatever the last buildFilterValues call left.
        val productsFragment = if (!categoryName.isNullOrEmpty()) {
            BuyTicketFragment.newInstance(appliedFilters, categoryName!!)
        } else {
            BuyTicketFragment.newInstance(appliedFilters, filterValues.toString())
        }
        // The hide and add are not recorded on the back stack, so pressing back does not undo them
        // to return to this screen.
        fragmentManager!!.beginTransaction()
                .hide(this).add(R.id.fragmentContainer, productsFragment)
                .disallowAddToBackStack().commit()
    }

    private fun getFiltersNameDetails() {
        viewModel.loadFilters(appliedFilters, fareMediumId, agencyUuid)
    }

    private fun buildFilterValues() {
        // Cleared first so repeated navigations do not append to old text. Example: results whose
        // applied values are "A", "B", an empty value and "C" give "A > B > C", because empty
        // values are skipped.
        filterValues.setLength(0)
        filterResults.forEach {
            val appliedFilters = it.appliedFilters

            if (appliedFilters != null) {
                for (appliedFilter in appliedFilters) {
                    if (!appliedFilter.value.isNullOrEmpty()) {
                        val value = appliedFilter.value
                        if (filterValues.isEmpty()) {
                            filterValues.append(value)
                        } else {
                            filterValues.append(" > ")
                            filterValues.append(value)
                        }
                    }
                }
            }
        }
    }

    private fun findLevel(filterResults: MutableList<FilterResult>) {
        // Every value whose uuid equals the service-level UUID is selected in the adapter under
        // its own filter, with the filter's uuid, type and name copied into the new AppliedFilter.
        for (filterResult in filterResults) {
            val values = filterResult.values
            for (filterValue in values!!) {
                if (filterValue.uuid == serviceLevel) {
                    adapter.setAppliedFilter(
                            filterResult,
                            AppliedFilter(
                                    "",
                                    "",
                                    filterResult.uuid,
                                    filterValue.uuid,
                                    ticketTypeId,
                                    filterResult.type,
                                    filterResult.name,
                                    ""
                            )
                    )
                }
            }
        }
        // Reports the adapter's combined selections as if the user had made them, which triggers
        // the next filter load.
        onFilterSelected(adapter.appliedFilters)
    }

    fun showNetworkConnectionErrorView() {
        // The action bar is hidden only when the activity carries a pass-repurchase product UUID;
        // the error view is shown in every case.
        if (!isPassRepurchaseUUIDEmpty) {
            (activity as BuyTicketsActivity?)!!.supportActionBar!!.hide()
        }
        binding.emptyStateLayout.showError(R.drawable.error_material, R.string.network_connectivity_error, R.string.network_connectivity_error_message)
    }
}
