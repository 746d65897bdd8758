/*
 * Runs a ticket-store filter screen that builds an ordered list of applied filters step by step,
 * asks StoreFiltersViewModel for the next filter level, and hands the list to BuyTicketFragment
 * once no further choice is needed. On coming online it takes one of three paths. Origin and
 * destination stop ids from the activity intent go straight to products. A filter name from
 * BuyTicketsActivity triggers a name lookup. Otherwise a filter passed in the arguments is shown
 * in a header row and applied after a delay, or filters load from scratch. LiveData observers
 * registered in onViewCreated feed results back into setFilterResult and setDeepLinkAppliedFilter,
 * and both rely on appliedFilters and the filterValues breadcrumb being kept in step.
 */
package co.tallato.buy_tickets.filters

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.buy_tickets.BuyTicketFragment
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.databinding.SecondLevelFilterFragmentBinding
import co.tallato.domain.model.store.filter.FilterDetails
import co.tallato.domain.model.store.filter.FilterResult
import co.tallato.helpers.SharedPrefHelper
import co.tallato.sam.R
import co.tallato.sdk.post_body.AppliedFilter
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.postDelay
import co.tallato.widgets.util.show
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide

class NewStoreFiltersFragment : BaseMvvmFragment() {

    /**
     * Assigned in onCreate, which runs before onViewCreated registers the observers that read it.
     */
    private lateinit var viewModel: StoreFiltersViewModel
    /**
     * Rebuilt on every setFilterResult call that shows the list instead of navigating away.
     */
    private var filtersAdapter: NewFiltersAdapter? = null
    /**
     * Set only for multi-agency organisations in onViewCreated; otherwise loadFilters sends null.
     */
    private var childOrgUuid: String? = null
    private var fareMediumId: String? = null
    private var originStopId: String? = null
    private var destinationStopId: String? = null
    private var categoryName: String? = null
    private var isMultiAgency = false
    private var filterName: String? = null
    private var _binding: SecondLevelFilterFragmentBinding? = null
    /**
     * The same tag is used for both back-stack pushes, the product screen and a deeper filter
     * level.
     */
    private val backStackTag = "FILTER"
    /**
     * Breadcrumb of chosen values joined by " > ", rebuilt by buildFilterValues and passed to
     * BuyTicketFragment.
     */
    private val filterValues = StringBuilder()
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !!.
     */
    private val binding get() = _binding!!
    /**
     * Order matters: setAppliedFilter truncates everything after a category's position in this
     * list.
     */
    private var appliedFilters = mutableListOf<AppliedFilter>()
    private var filterResults = listOf<FilterResult>()

    companion object {
        // filters may be null; onOnline checks the "appliedFilters" key to decide whether to show
        // the header row for a chosen value.
        fun newInstance(filters: AppliedFilter?, filterResult: FilterResult): NewStoreFiltersFragment {
            val instance = NewStoreFiltersFragment()
            val args = Bundle()
            args.putParcelable("appliedFilters", filters)
            args.putParcelable("result", filterResult)
            instance.arguments = args
            return instance
        }
    }

    /**
     * The icon and button arguments are ignored; a fixed connection error is shown in the
     * empty-state layout, and its callback finishes the activity only when showCallOptions is
     * true.
     */
    override fun connectionErrorDialog(
        iconResourceId: Int,
        iconIsError: Boolean,
        negativeButtonResourceId: Int,
        showCallOptions: Boolean,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        binding.newStoreFilterBinding.emptyStateLayout.showError(
            R.drawable.error_material,
            getString(R.string.change_password_popup_conErrorTitle),
            getString(R.string.change_password_Popup_con_error_body),
            ""
        ) {
            if (showCallOptions) activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this instance, including appliedFilters and filterValues, across configuration
        // changes.
        retainInstance = true
        setHasOptionsMenu(true)

        activity?.intent?.let { intent ->
            with(intent) {
                fareMediumId = getStringExtra("fareMediumId")
                originStopId = getStringExtra("gtfs_origin_stop_id")
                destinationStopId =
                    getStringExtra("gtfs_destination_stop_id")
                categoryName = getStringExtra("categoryName")
            }
        }

        // Assumes the host is BuyTicketsActivity; any other host makes this cast throw.
        filterName = (activity as BuyTicketsActivity).filterName

        isMultiAgency = confHelper.isMultiAgencyOrganisation

        // The factory hands back the app component's StoreFiltersViewModel instead of constructing
        // one, and rejects any other requested class.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return when (modelClass) {
                    StoreFiltersViewModel::class.java -> {
                        CustomerMobileApp.appComponent.storeFiltersViewModel as T
                    }
                    else -> {
                        throw IllegalArgumentException("Unexpected argument: $modelClass")
                    }
                }
            }
        })[StoreFiltersViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SecondLevelFilterFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment does not hold the destroyed view.
        _binding = null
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

        binding.newStoreFilterBinding.emptyStateLayout.showContent()

        // Skips all requests when the view model already holds filters, since the re-registered
        // observer redelivers the stored list.
        if (viewModel.getFiltersLiveData()?.value == null) {
            // With both stop ids present, they become the applied filters and products open at
            // once with no filter list shown.
            if (originStopId != null && destinationStopId != null) {
                appliedFilters.run {
                    add(
                        AppliedFilter(
                            "gtfs_origin_stop_id",
                            originStopId!!
                        )
                    )
                    add(
                        AppliedFilter(
                            "gtfs_destination_stop_id",
                            destinationStopId!!
                        )
                    )
                }
                navigateToProductsFragmentWithoutBackStack()
            } else if (filterName != null) {
                getFiltersNameDetails()
            } else {
                // Reached in an instance pushed by onFilterSelected, whose arguments carry the
                // chosen value and its result.
                if (arguments?.getParcelable<AppliedFilter>("appliedFilters") != null) {
                    val filter = arguments?.getParcelable<AppliedFilter>("appliedFilters")
                    val result = arguments?.getParcelable<FilterResult>("result")
                    with(binding.appliedFilterRowBinding) {
                        // getValue finds the result value whose uuid equals the filter's
                        // filterValue.
                        filterNameTextView.text = getValue(result, filter)?.value
                        shortDescriptionTextView.text =
                            if (!getValue(result, filter)?.shortDescription.isNullOrEmpty()) {
                                getValue(result, filter)?.shortDescription
                            } else {
                                ""
                            }

                        if (!getValue(result, filter)?.imageUrl.isNullOrEmpty()) {
                            context?.let { context ->
                                Glide.with(context)
                                    .load(getValue(result, filter)?.imageUrl)
                                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                                    .into(filterLogoImageView)
                                filterLogoImageView.visibility = View.VISIBLE
                            }
                        } else {
                            filterLogoImageView.visibility = View.INVISIBLE
                        }

                        // Popping returns to the previous filter level.
                        closeImageView.setOnClickListener {
                            fragmentManager?.popBackStack()
                        }
                    }
                    binding.appliedFilterRowBinding.root.show()

                    // The chosen filter is applied 200 ms later, and only when both the filter and
                    // the result are non-null.
                    this.postDelay(200) {
                        filter?.let {
                            result?.let {
                                filterClickListener(result, filter)
                            }
                        }
                    }

                } else if (binding.newStoreFilterBinding.emptyStateLayout != null) {
                    with(binding.newStoreFilterBinding.emptyStateLayout) {
                        visibility = View.INVISIBLE
                        // With no passed-in filter, the header row is hidden and the first level
                        // loads after 200 ms.
                        this@NewStoreFiltersFragment.postDelay(200) {
                            binding.appliedFilterRowBinding.root.hide()
                            loadFilters()
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses replace without a back-stack entry, so Back does not return to this filter screen.
     */
    private fun navigateToProductsFragmentWithoutBackStack() {
        fragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            ?.hide(this)
            ?.replace(
                R.id.fragmentContainer,
                BuyTicketFragment.newInstance(appliedFilters, filterValues.toString())
            )
            ?.disallowAddToBackStack()
            ?.commit()
    }

    private fun getFiltersNameDetails() {
        // Called only from the branch where filterName is non-null, so the !! holds.
        viewModel.getFilterNameDetails(filterName!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerObservers()

        // Multi-agency mode shows the agency bar and takes childOrgUuid from the activity, falling
        // back to the stored selection.
        if (isMultiAgency) {
            val sharedPrefHelper = SharedPrefHelper(requireContext())
            with(binding.changeAgencyLayout) {
                root.show()
                agencyNameTextView.text = sharedPrefHelper.getSelectedAgencyName()
                childOrgUuid = (activity as BuyTicketsActivity?)?.childOrgUUid
                    ?: sharedPrefHelper.getSelectedAgencyUUID()

                changeAgencyButton.setOnClickListener {
                    (activity as BuyTicketsActivity?)?.onChangeAgencySelected()
                }
            }
        }
    }

    override fun showDefaultErrorDialog(
        message: String?,
        userErrorToDisplay: String?,
        closeParent: Boolean
    ) {
        // The callback finishes the activity only when closeParent is true.
        binding.newStoreFilterBinding.emptyStateLayout.showError(
            R.drawable.error_material,
            message,
            userErrorToDisplay,
            ""
        ) {
            if (closeParent) activity?.finish()
        }
    }

    private fun registerObservers() {
        // Only FETCHING_FILTERS shows the loading state; every other state shows content.
        viewModel.getDisplayStatus()?.observe(viewLifecycleOwner) {
            when (it) {
                StoreFiltersViewModel.DisplayState.FETCHING_FILTERS -> {
                    binding.newStoreFilterBinding.emptyStateLayout.showLoading(
                        R.drawable.box_material,
                        R.string.loading
                    )
                    binding.newStoreFilterBinding.emptyStateLayout.visibility = View.VISIBLE
                }
                else -> {
                    binding.newStoreFilterBinding.emptyStateLayout.showContent()
                }
            }
        }

        viewModel.getErrorLiveData()?.observe(viewLifecycleOwner) {
            // A null error would throw here because of the !!.
            handleError(it!!)
        }

        viewModel.getFiltersLiveData()?.observe(viewLifecycleOwner) {
            it?.let {
                setFilterResult(it)
            }
        }

        viewModel.getDeepLinkFiltersLiveData()?.observe(viewLifecycleOwner) {
            it?.let {
                setDeepLinkAppliedFilter(it)
            }
        }
    }

    private fun showError() {
        binding.newStoreFilterBinding.emptyStateLayout.showError(
            R.drawable.error_material,
            R.string.network_connectivity_error,
            R.string.network_connectivity_error_message
        )
    }

    /**
     * Scans key/value pairs for "filter_uuid" and "filter_value". A later duplicate overwrites an
     * earlier one. Both must be present for a filter to be added, and filters load either way, so
     * a missing key loads the unfiltered top level.
     */
    private fun setDeepLinkAppliedFilter(it: List<FilterDetails>) {
        appliedFilters.clear()
        var filterUuid: String? = null
        var filterValue: String? = null
        it.forEach { filter ->
            if (filter.keyName.equals("filter_uuid")) filterUuid = filter.keyValue.toString()
            if (filter.keyName.equals("filter_value")) filterValue = filter.keyValue.toString()
        }
        if (filterUuid != null && filterValue != null) {
            appliedFilters.add(AppliedFilter("", "", filterUuid, filterValue, "", "", "", ""))
        }
        loadFilters()
    }

    /**
     * True only when both productUUID and fareId on the activity are empty.
     */
    private fun isUUIDEmpty() = with(activity as BuyTicketsActivity) {
        return@with TextUtils.isEmpty(productUUID) && TextUtils.isEmpty(fareId)
    }

    /**
     * Adds the product screen over this hidden fragment with a back-stack entry, so Back pops the
     * transaction and shows this list again.
     */
    private fun navigateToProductsFragmentWithBackStack() {
        fragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            ?.hide(this)
            ?.add(
                R.id.fragmentContainer,
                BuyTicketFragment.newInstance(appliedFilters, filterValues.toString())
            )
            ?.addToBackStack(backStackTag)
            ?.commit()
    }

    /**
     * When offline, an error is shown and nothing is requested.
     */
    private fun loadFilters() {
        if (!isOnline())
            showError()
        else
            viewModel.loadFilters(
                appliedFilters,
                fareMediumId,
                childOrgUuid
            )
    }

    private fun setFilterResult(result: List<FilterResult>) {
        buildFilterValues(result)
        val filteredList = result.toMutableList()
        val selectedFilter = arguments?.getParcelable<AppliedFilter>("appliedFilters")
        // When this instance was opened with a chosen filter, the first result entry is dropped
        // before display.
        if (selectedFilter != null) filteredList.removeAt(0)
        filterResults = filteredList

        // && binds tighter than ||. Products open without back stack when a named filter has
        // applied values, when no results are left, when the activity has a product or fare id, or
        // when it has a repurchase pass uuid.
        if (filterName != null && appliedFilters.isNotEmpty() || filterResults.isEmpty() || !isUUIDEmpty() || !isPassRepurchaseUUIDEmpty()) {
            navigateToProductsFragmentWithoutBackStack()
        } else {
            // If every result already has applied filters, products are pushed on the back stack,
            // while the adapter below is still set up for when the user returns.
            if (!filterResults.any { it.appliedFilters == null }) {
                navigateToProductsFragmentWithBackStack()
            }

            filtersAdapter = NewFiltersAdapter(confHelper, filterResults, ::onFilterSelected, ::clearFilterListener)
            binding.newStoreFilterBinding.recyclerView.adapter = filtersAdapter
            binding.newStoreFilterBinding.emptyStateLayout.showContent()
        }
    }

    private fun isPassRepurchaseUUIDEmpty() =
        TextUtils.isEmpty((activity as BuyTicketsActivity).productUUIDOfRepurchasePass)

    /**
     * Walks all results in order and appends each non-empty applied value; for example, values
     * "Bus" then "Adult" give "Bus > Adult".
     */
    private fun buildFilterValues(filterResult: List<FilterResult>) {
        // Clears the previous breadcrumb, since the builder is reused across loads.
        filterValues.setLength(0)
        filterResult.forEach { result ->
            result.appliedFilters?.forEach {
                if (!TextUtils.isEmpty(it.value)) {
                    val selectedValue = it.value
                    if (filterValues.isEmpty()) {
                        filterValues.append(selectedValue)
                    } else {
                        filterValues.run {
                            append(" > ")
                            append(selectedValue)
                        }
                    }
                }
            }
        }
    }

    /**
     * Records the selection, then requests the next level with the updated list.
     */
    internal fun filterClickListener(result: FilterResult, appliedFilter: AppliedFilter) {
        setAppliedFilter(result, appliedFilter)
        loadFilters()
    }

    /**
     * Updates every applied entry with the same filterUuid, or appends the filter when none
     * matches.
     */
    private fun setAppliedFilter(result: FilterResult, filter: AppliedFilter) {
        var isFilterApplied = false
        appliedFilters.filter {
            it.filterUuid == filter.filterUuid
        }.forEach { appliedFilter ->
            appliedFilter.filterValue = filter.filterValue
            appliedFilter.value = filter.value
            appliedFilter.uuid = filter.uuid
            isFilterApplied = true
        }

        if (!isFilterApplied) appliedFilters.add(filter)

        // For a category result that already has applied values, everything after that category's
        // entry is dropped. For example, applied [A, B, C] and a category with uuid A leave [A],
        // so deeper choices under the old category are cleared.
        if (result.type.equals("category", true) && result.appliedFilters != null) {
            if (result.appliedFilters!!.isNotEmpty()) {
                val currentResultIndex =
                    appliedFilters.indexOfFirst { it.filterUuid == result.uuid }
                // Drop the filters applied after this category, if it is among the applied ones
                if (currentResultIndex != -1) {
                    val indexToStartAppliedFit = currentResultIndex + 1
                    appliedFilters.subList(indexToStartAppliedFit, appliedFilters.size).clear()
                }
            }
        }
    }

    /**
     * Returns null when result is null or no value matches; the !! throws only if filter is null
     * while result has values.
     */
    private fun getValue(result: FilterResult?, filter: AppliedFilter?) =
        result?.values?.find { it.uuid == filter!!.filterValue }

    /**
     * Clears every applied filter and reloads the top level.
     */
    internal fun clearFilterListener() {
        appliedFilters.clear()
        loadFilters()
    }

    internal fun onFilterSelected(
        result: FilterResult,
        appliedFilter: AppliedFilter,
        updateView: Boolean
    ) {
        // With updateView false, the selection is applied in place and the list reloads. Otherwise
        // a new instance carrying the selection replaces this one on the back stack, with zoom
        // animations.
        if (!updateView) {
            filterClickListener(result, appliedFilter)
        } else {
            fragmentManager
                ?.beginTransaction()
                ?.hide(this)
                ?.setCustomAnimations(
                    R.anim.zoom_in,
                    R.anim.zoom_in,
                    R.anim.zoom_out,
                    R.anim.zoom_out,
                )
                ?.addToBackStack(backStackTag)
                ?.replace(
                    R.id.fragmentContainer,
                    newInstance(
                        appliedFilter,
                        result,
                    )
                )?.commit()
        }
    }
}
