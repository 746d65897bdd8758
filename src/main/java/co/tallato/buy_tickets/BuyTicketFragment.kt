/*
 * Shows the products that match the current filters inside a BuyTicketsActivity, and turns taps,
 * deep links and repurchase requests into cart changes or checkout. onAttach gets the
 * activity-scoped view model and reads the filters and ids from the activity and the fragment
 * arguments. onViewCreated registers LiveData observers, and onOnline starts loading, sometimes
 * only after accepted payment methods arrive. Each non-empty product list goes through
 * setEntityResult, which fills the adapter and title, then may add a repurchase or deep-linked
 * product by itself. The cart lives in the view model, and cartItems is a working copy that is
 * refilled before each merge and written back afterwards.
 */
package co.tallato.buy_tickets

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentBuyTicketsBinding
import co.tallato.helpers.SharedPrefHelper
import co.tallato.sam.R
import co.tallato.schedules.SchedulesActivity
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.sdk.post_body.AppliedFilter
import co.tallato.sdk.showMaterialDialog
import co.tallato.shopping_cart.GooglePayUtil
import co.tallato.shopping_cart_new.NewShoppingCartActivity
import co.tallato.widgets.util.postDelay
import co.tallato.widgets.util.requestAccessibilityFocus
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import javax.inject.Inject

class BuyTicketFragment : BaseMvvmFragment() {

    /**
     * Created in setBuyTicketsAdapter during onActivityCreated. onResume, the googlePayReady
     * observer and updateShoppingCart all use it, so they depend on that having run first.
     */
    private lateinit var buyTicketsAdapter: BuyTicketsAdapter

    /**
     * Set in onAttach from a ViewModelProvider scoped to the host activity, so it is the same
     * instance for anything else that asks that activity for it.
     */
    lateinit var viewModel: BuyTicketsViewModel

    /**
     * Created in onAttach. It shows the dialog for adding a product from a different organization
     * than the cart's.
     */
    lateinit var dialogHelper: BuyTicketsDialogHelper

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var googlePayUtil: GooglePayUtil

    /**
     * Working copy of the cart. It is cleared and refilled from viewModel.getCartItems() before
     * each merge, then saved back with viewModel.updateCartItems.
     */
    private var cartItems: MutableList<EntityResult> = ArrayList()

    /**
     * Result of the last scan in updateShoppingCart. It is true only when the scan stopped at an
     * entry with the same uuid and filters; otherwise it holds false from the last entry compared.
     */
    private var hasMatchingCartItem: Boolean = false

    /**
     * The last product passed to updateShoppingCart, or the one returned to onActivityResult for
     * request 104. onResume merges it again while cartUpdated is false.
     */
    private var addedEntityResult: EntityResult? = null
    /**
     * Set true after each non-null merge in updateShoppingCart and false when onActivityResult
     * delivers a product, so onResume merges that product once.
     */
    private var cartUpdated = false

    /**
     * True when the current load came from swipe-to-refresh. It is reported to analytics as 1 or 0
     * and reset after the report.
     */
    private var reloadRequested = false

    /**
     * Only read in this class. While it is true, setEntityResult sends the loading-completed
     * analytics event for every non-empty list.
     */
    private var isFirstLoad = true

    /**
     * For Accessibility purpose, all views ids that should not be part of the VoiceOver readout
     */
    private var contentExemptIds: MutableList<Int> = mutableListOf()

    /**
     * Copied from the activity's fare medium id in onAttach. A non-empty value is passed to the
     * adapter as a flag, and the value is sent with each product load.
     */
    @get:VisibleForTesting
    var fareMediaId: String? = null
        private set

    /**
     * List of [AppliedFilter]s for the current filters page
     */
    private var appliedFilters: MutableList<AppliedFilter> = mutableListOf()

    /**
     * The name of the filter we used to reach the current page
     */
    private var categoryName: String? = null

    /**
     * Copied in onAttach. A non-empty value makes setEntityResult look for the repurchase product,
     * put it alone in the cart and open checkout.
     */
    private var repurchaseUuid: String? = null


    /**
     * true if the first applied filter is a gtfs_fare_id filter
     */
    private var isFareIdFilter: Boolean = false

    /**
     * Read from configuration in onCreate. When true, onViewCreated shows the agency switcher and
     * the empty-state button reloads through onOnline.
     */
    private var isMultiAgency: Boolean = false

    /**
     * Evaluated once, on the first isUUIDEmpty call. Later changes to the activity's productUUID,
     * which is set to null after use, do not change the cached answer.
     */
    private val uuidEmptyLazy = lazy(fun(): Boolean {
        return TextUtils.isEmpty((activity as BuyTicketsActivity).productUUID)
    })

    /**
     * Cached in the same way as uuidEmptyLazy, but for the repurchase uuid. Only
     * showNetworkConnectionErrorView reads it.
     */
    private val repurchaseUuidEmptyLazy = lazy(fun(): Boolean {
        return TextUtils.isEmpty((activity as BuyTicketsActivity).productUUIDOfRepurchasePass)
    })

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    /**
     * Inflated in onCreateView. Every view access in this class goes through it, so it must not be
     * used before that callback.
     */
    @VisibleForTesting
    lateinit var binding: FragmentBuyTicketsBinding

    /**
     * Injected preferences. They are handed to the adapter and also store the licence number.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Runs from onActivityCreated, after onAttach has set viewModel and onCreateView has inflated
     * binding, since it needs both. The fixed-size flag tells RecyclerView that item changes do
     * not resize the list itself.
     */
    private fun setBuyTicketsAdapter() {
        with(binding.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(binding.root.context)
            buyTicketsAdapter = BuyTicketsAdapter(
                    BuyTicketActionsDelegate(this@BuyTicketFragment, analyticsPlatformAdapter = analyticsPlatformAdapter),
                    viewModel,
                    confHelper,
                    sharedPreferences,
                    this@BuyTicketFragment, gson, !TextUtils.isEmpty(fareMediaId),
                    1
            )
            adapter = buyTicketsAdapter
        }
    }

    /**
     * Clears the activity's productUUID first, so the deep-linked product is not looked for again.
     * It then shows a dialog that cannot be cancelled, and its only button reopens the filter
     * screen. The message uses fare wording when configured.
     */
    private fun showErrorDialogIfNoMatchingProductFound() {
        (activity as BuyTicketsActivity).productUUID = null
        context?.showMaterialDialog(
                title = R.string.popup_error,
                message = if (confHelper.getUseWordingFare())
                    getString(R.string.popup_message_on_no_matching_product_fare)
                else
                    getString(R.string.popup_message_on_no_matching_product),
                positiveText = R.string.ok,
                positiveColor = confHelper.dataThemeAccentColor,
                cancelable = false
        ) { dialog, _ ->
            showFilterScreen()
            dialog.dismiss()
        }
    }

    /**
     * Clears out the cart and adds a repurchase pass to the cart
     */
    private fun clearCartAndAddRepurchasePass(list: List<EntityResult>) {
        val activity = activity as BuyTicketsActivity
        // Runs only when a repurchase uuid was captured in onAttach. The match uses the activity's
        // current productUUIDOfRepurchasePass, and that value is cleared afterwards so later loads
        // skip this step.
        if (!TextUtils.isEmpty(repurchaseUuid)) {
            list.forEach {
                if (it.uuid == activity.productUUIDOfRepurchasePass) {
                    val infoFilters = mutableListOf<AppliedFilter>()
                    // The activity's origin and destination replace the product's filters, so the
                    // cart item carries the trip chosen for the repurchase.
                    infoFilters.add(AppliedFilter("origin", activity.originShortName, "", "", type = "", uuid = activity.originUUID))
                    infoFilters.add(AppliedFilter("destination", activity.destShortName, "", "", type = "", uuid = activity.destinationUUID))
                    it.appliedFilters = infoFilters.toMutableList()
                    // Order matters here. The cart is first reduced to this product alone. Its
                    // quantity is then raised and it is merged again through updateShoppingCart.
                    // Finally checkout opens with screen type repurchase.
                    emptyProductSharedPrefsAndAddNewProducts(it)
                    setQuantityAndUpdateShoppingCart(it)
                    goToPaymentScreen(
                            null,
                            "repurchase"
                    )
                }
            }
            (activity).productUUIDOfRepurchasePass = null
        }
    }

    /**
     * Also the dialog action in showErrorDialogIfNoMatchingProductFound. The activity's fareId is
     * reset before the activity reloads the store filters.
     */
    fun showFilterScreen() {
        (activity as BuyTicketsActivity).fareId = null
        (activity as BuyTicketsActivity).loadStoreFilters()
    }

    /**
     * Cached answer; see uuidEmptyLazy.
     */
    private fun isUUIDEmpty() = uuidEmptyLazy.value

    private fun isRepurchaseUUIDEmpty() = repurchaseUuidEmptyLazy.value

    /**
     *  The purpose of this method is to
     *  when user selects a pass from H&Con
     *  it should automatically be added to
     *  cart and open the cart or start the payment flow
     */
    private fun addToCartIfPassIsFromHaConOrDeepLink(entityResultList: List<EntityResult>) {
        // Returns early when the activity had no productUUID at the first check. Because of the
        // lazy cache, that answer stays fixed for this fragment instance.
        if (isUUIDEmpty()) return
        var isMatchingUUIDFound = false
        // Only the first product whose uuid equals the activity's productUUID is used. Its
        // quantity goes up by one, it is merged into the cart, and then checkout or the cart
        // screen opens.
        for (entityResult in entityResultList) {
            if (isUUIDMatchingWithAnyProduct(entityResult)) {
                isMatchingUUIDFound = true
                setQuantityAndUpdateShoppingCart(entityResult)
                // A deep-link token or promo code sends the user to express checkout with a cart
                // holding only this product, carrying the promo code. Otherwise the shopping cart
                // screen opens.
                if ((activity as? BuyTicketsActivity)?.jwtTokenForDeeplink != null || (activity as? BuyTicketsActivity)?.promoCodeFromDeeplink != null) {
                    entityResult.promoCodeFromDeeplink = (activity as? BuyTicketsActivity)?.promoCodeFromDeeplink
                    emptyProductSharedPrefsAndAddNewProducts(entityResult)
                    goToPaymentScreen(null, "express_checkout")
                } else {
                    goToShoppingCartScreen()
                }
                (activity as BuyTicketsActivity).productUUID = null
                break
            }
        }
        // The no-match error appears only for a deep link with a token. An unmatched uuid from any
        // other source just leaves the list on screen.
        if ((activity as BuyTicketsActivity).jwtTokenForDeeplink != null) {
            if (!isMatchingUUIDFound)
                showErrorDialogIfNoMatchingProductFound()
        }
        (activity as BuyTicketsActivity).productUUID = null
        showActionBar()
    }

    /**
     * Opens the new cart screen with FLAG_ACTIVITY_CLEAR_TASK. The extras give the source, no
     * reload, the activity's fare medium id, the add-pass origin and the fromHacon flag.
     */
    private fun goToShoppingCartScreen() {
        val intent = Intent(activity, NewShoppingCartActivity::class.java)
        intent.putExtra("Source", "Header button")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("reload", false)
        intent.putExtra("fareMediumId", (activity as BuyTicketsActivity).fareMediumId)
        intent.putExtra("add_pass_origin", "fare_medium")
        intent.putExtra("fromHacon", true)
        startActivity(intent)
    }

    /**
     *  The purpose of this method is to check whether the cart items have the same filters.
     */
    private fun areSameFilters(entityResult: EntityResult, result: EntityResult): Boolean {
        // Filters are paired by position with zip, so only the first min(n, m) pairs are compared.
        // For example, [A, B] against [A] compares only A and returns true. A null filter list on
        // the first item also returns true.
        entityResult.appliedFilters?.zip(result.appliedFilters.orEmpty())?.forEach { zip ->
            //if both the sides have filter uuid then compare both
            if (zip.first.filterUuid != null && zip.second.filterUuid != null)
                // A pair counts as different when either the filter uuid or the value differs;
                // only when both match is the pair treated as the same filter.
                if (zip.first.filterUuid != zip.second.filterUuid || zip.first.value != zip.second.value)
                    return false

            //if both the sides have key then compare both
            if (zip.first.key != null && zip.second.key != null)
                // Keys are checked like filter uuids: a different key or a different value
                // makes the items different.
                if (zip.first.key != zip.second.key || zip.first.value != zip.second.value)
                    return false
        }
        // Reached when no compared pair differed by uuid or value, or by key or value.
        return true
    }

    private fun hideActionBar() {
        (activity as BuyTicketsActivity).supportActionBar?.hide()
    }

    /**
     * A product matches when its uuid equals the activity's current productUUID.
     */
    private fun isUUIDMatchingWithAnyProduct(result: EntityResult): Boolean {
        return result.uuid == (activity as? BuyTicketsActivity)?.productUUID
    }

    /**
     * Called from onViewCreated. Every observer uses viewLifecycleOwner, so each one stops when
     * the view is destroyed.
     */
    private fun registerObservers() {
        viewModel.displayState.observe(viewLifecycleOwner) { displayState ->
            if (displayState == DisplayState.NONE) {
                binding.emptyStateLayout.showContent(contentExemptIds)
            } else {
                binding.emptyStateLayout.showLoading(R.drawable.box_material, R.string.loading)
            }
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // The !! requires the error LiveData never to deliver null here, or it throws.
            handleError(it!!)
        }

        // Payment methods arrive first when onOnline takes the logged-in single-organization path.
        // Google Pay is set up only when it is accepted and Play services report SUCCESS. The
        // product list is loaded afterwards in either case.
        viewModel.acceptedPaymentMethods.observe(viewLifecycleOwner) {
            if (viewModel.isGooglePayAccepted) {
                val status = activity?.applicationContext?.let { context -> GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) }
                if (status != null && status == ConnectionResult.SUCCESS) {
                    googlePayUtil.makePaymentClient(activity)
                    viewModel.checkGooglePayReady()
                }
            }
            refreshProductList()
        }

        // Each list is wrapped in an event and handled once, so it is not reprocessed when an
        // observer is attached again.
        viewModel.productList.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.run {
                if (this.isEmpty()) {
                    // An empty result for a fare-id filter drops the fare id and returns to the
                    // filter list instead of showing the empty state.
                    if (isFareIdFilter) {
                        (activity as BuyTicketsActivity).fareId = null
                        (activity as BuyTicketsActivity).loadStoreFilters()
                    } else {
                        if ((activity as BuyTicketsActivity).jwtTokenForDeeplink != null) {
                            if ((activity as BuyTicketsActivity).productUUID != null)
                                showErrorDialogIfNoMatchingProductFound()
                        }
                        // The button says search again for multi-agency, when filters were
                        // applied, or when opened from schedules. Otherwise it says OK.
                        val buttonText = if (isMultiAgency || appliedFilters.isNotEmpty())
                            getString(R.string.buy_tickets_search_again)
                        else {
                            if ((activity as BuyTicketsActivity).isFromNativeSchedules)
                                getString(R.string.buy_tickets_search_again)
                            else
                                getString(R.string.ok)
                        }
                        binding.emptyStateLayout.showEmpty(
                                icon = R.drawable.box_material,
                                title = if (confHelper.getUseWordingFare())
                                    getString(R.string.buy_tickets_no_available_products_fare)
                                else
                                    getString(R.string.buy_tickets_no_available_products),
                                message = if (confHelper.getUseWordingFare())
                                    getString(R.string.buy_tickets_no_available_products_message_fare)
                                else
                                    getString(R.string.buy_tickets_no_available_products_message),
                                actionText = buttonText
                        ) {
                            val activity = (activity as BuyTicketsActivity)
                            // The first match wins. Multi-agency reloads through onOnline, the
                            // schedules origin goes back to schedules, no filters closes the
                            // activity, and otherwise the previous filter page is popped.
                            when {
                                isMultiAgency -> onOnline()
                                activity.isFromNativeSchedules -> navigateToScheduleActivity()
                                appliedFilters.isEmpty() -> activity.finish()
                                else -> activity.supportFragmentManager.popBackStack()
                            }
                        }
                    }
                } else {
                    setEntityResult(this)
                }
            }
        }

        // A change in Google Pay readiness rebinds the whole list.
        viewModel.googlePayReady.observe(viewLifecycleOwner) {
            buyTicketsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sends the filters from onAttach, the fare medium id, the activity's current productUUID and
     * childOrgUuid to the view model.
     */
    private fun refreshProductList() {
        val fareFilters = appliedFilters

        viewModel.loadProducts(
                fareFilters,
                fareMediaId,
                (activity as BuyTicketsActivity).productUUID, childOrgUuid
        )

    }

    /**
     * Handles each non-empty list in order: it shows the content, sets the count text, fills the
     * adapter and reports analytics. It then runs the repurchase and deep-link steps and updates
     * the title.
     */
    private fun setEntityResult(entityResult: List<EntityResult>) {
        binding.emptyStateLayout.showContent(contentExemptIds)
        val totalProducts = entityResult.size.toString()

        // For example, 3 products picks the plural form for 3 and puts 3 in it. The fare-wording
        // plural replaces it when configured.
        var productDescriptionText = resources.getQuantityString(R.plurals.buy_tickets_product_available,
                totalProducts.toInt(), totalProducts.toInt())
        if (confHelper.getUseWordingFare()) {
            productDescriptionText = resources.getQuantityString(R.plurals.buy_tickets_product_available_fare,
                    totalProducts.toInt(), totalProducts.toInt())
        }
        binding.secondTextView.text = productDescriptionText
        binding.swipeRefreshLayout.isRefreshing = false
        buyTicketsAdapter.updateProductList(entityResult)
        if (isFirstLoad) {
            analyticsPlatformAdapter.productsLoadingCompleted(
                    if (reloadRequested) 1 else 0,
                    "success",
                    ""
            )
            reloadRequested = false
        }
        // The repurchase step runs before the deep-link step, and both may change the cart during
        // the same load.
        clearCartAndAddRepurchasePass(entityResult)
        addToCartIfPassIsFromHaConOrDeepLink(entityResult)

        updateCategoryName(entityResult)

        // Moves screen-reader focus to the category header once the list is ready.
        binding.selectedCategoryInfoLayout.requestAccessibilityFocus()
    }

    /**
     * The title starts as the category name from the arguments. When the first product has both an
     * origin and a destination filter, it becomes "origin > destination".
     */
    private fun updateCategoryName(entityResult: List<EntityResult>?) {
        var titleText = categoryName

        // use the origin and destination of the first product as the title when both are present
        entityResult?.run {
            firstOrNull()?.run {
                // This flag, taken for the first product's organization, is passed to
                // getAppliedFilters along with each filter key.
                val shortName =
                        confHelper.isDisplayLongNameForOd(
                                organization?.uuid
                        )
                val origin = this.getAppliedFilters("origin", shortName)
                val destination = this.getAppliedFilters("destination", shortName)
                if (origin != null && destination != null) {
                    titleText = "$origin > $destination"
                }
            }
        }

        // When there is a title, the header is shown and no longer exempt. Its spoken description
        // joins a category label, categoryName with ">" replaced by a spoken word, and the count
        // text.
        if (!TextUtils.isEmpty(titleText)) {
            binding.constraintLayout.visibility = View.VISIBLE
            binding.firstTextView.text = titleText
            contentExemptIds.clear()
            binding.selectedCategoryInfoLayout.contentDescription =
                    "${getString(R.string.buy_tickets_category_voonly)} ${
                        categoryName?.replace(
                                ">",
                                getString(R.string.buy_tickets_origin_to_destination_voonly)
                        )
                    } ${binding.secondTextView.text?.toString() ?: ""}"
        } else {
            // With no title, the header layout is exempted from the screen-reader content passed
            // to showContent.
            contentExemptIds.clear()
            contentExemptIds.add(R.id.selectedCategoryLayout)
        }
    }

    /**
     * Whatever title, message or actions are given, a connection error always shows the inline
     * network error view.
     */
    override fun connectionErrorDialog(
            titleId: Int,
            hideCancel: Boolean,
            messageId: Int,
            isCancelable: Boolean,
            positiveAction: () -> Unit,
            negativeAction: () -> Unit
    ) {
        showNetworkConnectionErrorView()
    }

    /**
     * Raises the quantity by one before merging, for example 0 becomes 1. It allows the
     * different-organization dialog.
     */
    private fun setQuantityAndUpdateShoppingCart(it: EntityResult) {
        it.run {
            quantity += 1
            updateShoppingCart(this, null, showDiffOrgError = true)
        }
    }

    /**
     * Runs before onCreate and the view callbacks, so the view model, dialog helper and filter
     * state are ready when they run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity as BuyTicketsActivity
        // The factory builds only BuyTicketsViewModel, taken from the app component, and throws
        // for any other class.
        viewModel = ViewModelProvider(
                activity,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        if (modelClass == BuyTicketsViewModel::class.java) {
                            return CustomerMobileApp.appComponent.buyTicketsViewModel as T
                        }
                        throw IllegalArgumentException("Unexpected argument: $modelClass")
                    }
                }
        ).get(BuyTicketsViewModel::class.java)
        dialogHelper = BuyTicketsDialogHelper(this)
        fareMediaId = activity.fareMediumId

        repurchaseUuid = activity.productUUIDOfRepurchasePass

        // An activity fare id comes first and becomes a single gtfs_fare_id filter. Otherwise the
        // list from newInstance arguments is used, or an empty list.
        appliedFilters = when {
            activity.fareId != null -> arrayListOf(AppliedFilter("gtfs_fare_id", activity.fareId))
            arguments != null -> arguments?.getParcelableArrayList<AppliedFilter>("appliedFilters")
                    ?: mutableListOf()
            else -> mutableListOf()
        }

        // Only the first filter is checked. For example, [gtfs_fare_id, …] gives true.
        val filter = appliedFilters.firstOrNull()
        isFareIdFilter =
                filter?.key == "gtfs_fare_id"

        categoryName = arguments?.getString("categoryName")
    }

    /**
     * Checks run in order. A pending filterName is cleared and the activity reselects the
     * category; otherwise a first filter with a uuid pops back a page and logs the change;
     * otherwise schedules opens.
     */
    private fun onCategorySelectionViewClicked() {
        val activity = activity as? BuyTicketsActivity
        when {
            activity?.filterName != null -> {
                activity.filterName = null
                activity.onCategorySelected()
            }
            // With no applied filters and no filterName, this falls through to the else branch.
            appliedFilters.firstOrNull()?.filterUuid != null -> {
                fragmentManager?.popBackStack()
                analyticsPlatformAdapter.changeFilter()
            }
            else -> {
                navigateToScheduleActivity()
            }
        }
    }

    /**
     * NEW_TASK combined with CLEAR_TASK starts schedules in a cleared task.
     */
    fun navigateToScheduleActivity() {
        val schedulesIntent = Intent(context, SchedulesActivity::class.java)
        schedulesIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(schedulesIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // retainInstance keeps this fragment object, with its cart and filter fields, across
        // configuration changes, while the view is rebuilt.
        retainInstance = true
        setHasOptionsMenu(true)
        isMultiAgency = confHelper.isMultiAgencyOrganisation
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setBuyTicketsAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBuyTicketsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Observers are registered here. Loading is started from onOnline.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerObservers()
        binding.emptyStateLayout.showContent(contentExemptIds)
        binding.viewModel = viewModel
        binding.constraintLayout.setOnClickListener { onCategorySelectionViewClicked() }
        binding.selectedCategoryInfoLayout.setOnClickListener { onCategorySelectionViewClicked() }
        binding.firstTextView.setOnClickListener { onCategorySelectionViewClicked() }
        binding.secondTextView.setOnClickListener { onCategorySelectionViewClicked() }
        binding.imageView.setOnClickListener { onCategorySelectionViewClicked() }

        // childOrgUuid prefers the activity's value and falls back to the stored agency uuid. It
        // is sent with each product load.
        if (isMultiAgency) {
            val sharedPrefHelper = SharedPrefHelper(requireContext())
            binding.changeAgencyLayout.root.visibility = View.VISIBLE
            binding.changeAgencyLayout.agencyNameTextView.text = sharedPrefHelper.getSelectedAgencyName()
            childOrgUuid = (activity as? BuyTicketsActivity)?.childOrgUUid
                    ?: sharedPrefHelper.getSelectedAgencyUUID()
            binding.changeAgencyLayout.changeAgencyButton.setOnClickListener { (activity as? BuyTicketsActivity)?.onChangeAgencySelected() }
        }
        // The category header stays exempt from the readout until updateCategoryName finds a
        // title.
        contentExemptIds.add(R.id.selectedCategoryLayout)
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    /**
     * Swipe-to-refresh marks the reload for analytics. A logged-in user of a single organization
     * with no child organizations fetches payment methods first, and that observer then loads
     * products. Every other case loads products directly.
     */
    override fun onOnline() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            reloadRequested = true
            refreshProductList()
        }
        reloadRequested = false
        if (TallatoSDK.isLoggedIn() && confHelper.childOrganizations.isNullOrEmpty() && !confHelper.isMultiAgencyOrganisation) {
            val organizationUuid = confHelper.organization?.uuid.orEmpty()
            viewModel.getAcceptedPaymentMethods(organizationUuid)
        } else {
            refreshProductList()
        }
    }

    override fun onOffline() {
        showNetworkConnectionErrorView()
    }

    override fun onResume() {
        super.onResume()
        // Merges a product that was added but not yet merged, such as one from onActivityResult.
        // It skips the different-organization dialog and the animation. The adapter then re-reads
        // cart quantities.
        if (addedEntityResult != null && !cartUpdated)
            updateShoppingCart(addedEntityResult, null, false, false)
        buyTicketsAdapter.updateCartQuantityMap()
    }

    @VisibleForTesting
    fun showNetworkConnectionErrorView() {
        binding.emptyStateLayout.showError(R.drawable.error_material,
                R.string.network_connectivity_error,
                R.string.network_connectivity_error_message)
        // The action bar is hidden only when the activity had a repurchase uuid at the first
        // check.
        if (!isRepurchaseUUIDEmpty()) hideActionBar()
    }

    override fun showDefaultErrorDialog(
            title: String?,
            message: String?,
            hideCancel: Boolean
    ) {
        // Shows the error inline, and its action does nothing.
        binding.emptyStateLayout.showError(R.drawable.error_material, title, message, null, contentExemptIds) {

        }
    }

    fun showShoppingCartFullErrorDialog() {
        val title = getString(R.string.buy_tickets_popup_order_limit_reached)
        val message = getString(R.string.buy_tickets_popup_order_limit_reached_msg)
        val buttonText = getString(R.string.ok)
        showDialog(title, message, buttonText)
    }

    /**
     * Merges one product into the cart. An empty cart simply takes it. A cart from the same
     * organization adds to a matching entry or appends the product. A cart from another
     * organization shows a dialog when showDiffOrgError is set; otherwise the cart is replaced by
     * this product alone. The cart is then saved and the list refreshed.
     */
    @VisibleForTesting
    fun updateShoppingCart(
            entityResult: EntityResult?,
            view: CardView?,
            showDiffOrgError: Boolean,
            startAnimation: Boolean = true
    ) {
        // Recorded before any check, so onResume can merge it again if cartUpdated stays false.
        addedEntityResult = entityResult
        entityResult?.run {
            cartItems.clear()
            cartItems.addAll(viewModel.getCartItems())
            var diffOrgAlertShowed = false
            if (cartItems.isEmpty()) {
                // The deep-link promo code is attached only to the product the deep link named.
                if ((activity as BuyTicketsActivity).promoCodeFromDeeplink != null && uuid == (activity as? BuyTicketsActivity)?.productUUID) {
                    promoCodeFromDeeplink = (activity as BuyTicketsActivity).promoCodeFromDeeplink
                }
                cartItems.add(this)
                view?.announceForAccessibility(
                        String.format(
                                requireContext().getString(R.string.buy_tickets_add_to_cart_button_tap_vo),
                                quantity,
                                name
                        )
                )
            } else {
                // compare the organization of the cart with the organization of the new item
                if (cartItems.first().organization?.legacyUuid == organization?.legacyUuid) {
                    // The scan stops at the first entry with the same uuid and filters. For
                    // example, cart [A×1] plus A×2 with equal filters gives A×3, and nothing is
                    // appended.
                    for (item in cartItems) {
                        if ((activity as BuyTicketsActivity).promoCodeFromDeeplink != null) {
                            if (item.uuid == (activity as BuyTicketsActivity).productUUID) {
                                item.promoCodeFromDeeplink = (activity as BuyTicketsActivity).promoCodeFromDeeplink
                            }
                        }
                        if (item.uuid == uuid && areSameFilters(item, this)) {
                            item.quantity += quantity
                            hasMatchingCartItem = true
                            break
                        } else
                            hasMatchingCartItem = false
                    }
                    if (!hasMatchingCartItem)
                        cartItems.add(this)
                    // The announcement is delayed 500 ms in this branch only.
                    postDelay(500) {
                        view?.announceForAccessibility(
                                String.format(
                                        requireContext().getString(R.string.buy_tickets_add_to_cart_button_tap_vo),
                                        quantity,
                                        name
                                )
                        )
                    }
                } else {
                    // With showDiffOrgError, the cart is left unchanged and the dialog gets the
                    // cart's organization legacyUuid, the new product and the card. Without it,
                    // the cart becomes this product alone.
                    if (showDiffOrgError) {
                        if ((activity as BuyTicketsActivity).promoCodeFromDeeplink != null) {
                            if (cartItems[0].uuid == (activity as BuyTicketsActivity).productUUID) {
                                cartItems[0].promoCodeFromDeeplink = (activity as BuyTicketsActivity).promoCodeFromDeeplink
                            }
                        }
                        cartItems.first().organization?.run {
                            legacyUuid?.run {
                                dialogHelper.showAddToCartForDiffOrgErrorDialog(
                                        this,
                                        entityResult,
                                        view
                                )
                            }
                        }
                        // Set even if legacyUuid is null and no dialog appears. Either way, it
                        // suppresses the add animation.
                        diffOrgAlertShowed = true
                    } else {
                        if ((activity as BuyTicketsActivity).promoCodeFromDeeplink != null) {
                            if (uuid == (activity as BuyTicketsActivity).productUUID) {
                                promoCodeFromDeeplink = (activity as BuyTicketsActivity).promoCodeFromDeeplink
                            }
                        }
                        emptyProductSharedPrefsAndAddNewProducts(this)
                        view?.announceForAccessibility(
                                String.format(
                                        requireContext().getString(R.string.buy_tickets_add_to_cart_button_tap_vo),
                                        quantity,
                                        name
                                )
                        )
                    }
                }
            }

            // Runs in every branch. In the dialog branch, cartItems is still the unchanged cart.
            viewModel.updateCartItems(cartItems)
            buyTicketsAdapter.updateCartQuantityMap()
            buyTicketsAdapter.updateViewForItem(this)

            cartUpdated = true
            // Animates only when asked to, when no dialog flag was set and when a card view was
            // given. The onResume and auto-add calls pass no view.
            if (startAnimation && !diffOrgAlertShowed && view != null) {
                startAddToCartAnimation(view)
            }
        }

    }

    fun startAddToCartAnimation(listCardView: View?) {
        (activity as? BuyTicketsActivity)?.startAddToCartAnimation(listCardView)
    }

    /**
     * Replaces the whole cart with just this product, saves it and refreshes the adapter's
     * quantities. It is used before direct checkout and when the organization differs.
     */
    fun emptyProductSharedPrefsAndAddNewProducts(entityResult: EntityResult) {
        cartItems.clear()
        cartItems.add(entityResult)
        viewModel.updateCartItems(cartItems)
        buyTicketsAdapter.updateCartQuantityMap()
    }


    override fun showAppUpdateDialog(appConfigMessage: String?) {
        // Shown first because the error view for repurchase may have hidden the action bar.
        showActionBar()
        super.showAppUpdateDialog(appConfigMessage)
    }

    private fun showActionBar() {
        (activity as BuyTicketsActivity).supportActionBar?.show()
    }

    fun updateLicenseNumber(licenseNo: String) {
        // Stored under "licence_no" with apply, which writes asynchronously.
        sharedPreferences.edit().putString("licence_no", licenseNo).apply()
    }

    fun alertAlreadyShowed(entityResult: EntityResult): Boolean {
        // True when any cart item has the same uuid, whatever its filters or quantity.
        val items = viewModel.getCartItems()
        return items.any { it.uuid == entityResult.uuid }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 104 with data is handled. The returned product is kept and cartUpdated
        // is reset, so onResume merges it.
        if (requestCode == 104 && data != null) {
            addedEntityResult = data.getParcelableExtra("added_entity_result")
            cartUpdated = false
        }
    }

    fun addToCartOrGoToPayment(entityResult: EntityResult, view: View, listCardView: CardView?, paymentMethod: PaymentMethod?) {
        // The add-to-cart button merges the product with animation and the organization check. Any
        // other view replaces the cart and opens checkout with screen type store.
        if (view.id == R.id.addToCartButton) {
            updateShoppingCart(entityResult, listCardView, true, true)
        } else {
            emptyProductSharedPrefsAndAddNewProducts(entityResult)
            goToPaymentScreen(paymentMethod, "store")
        }
    }

    /**
     * Does nothing when the host is not a BuyTicketsActivity.
     */
    fun goToPaymentScreen(paymentMethod: PaymentMethod?, paymentScreenType: String?) {
        (activity as? BuyTicketsActivity)?.onCheckout(paymentMethod, paymentScreenType)
    }

    companion object {
        /**
         * Casts the list to ArrayList, so callers must pass an ArrayList or the cast throws. The
         * filters and name are read back in onAttach.
         */
        fun newInstance(appliedFilters: List<AppliedFilter>, categoryName: String): BuyTicketFragment {
            val buyTicketFragment = BuyTicketFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("appliedFilters",
                    appliedFilters as ArrayList<AppliedFilter>)
            bundle.putString("categoryName", categoryName)
            buyTicketFragment.arguments = bundle
            return buyTicketFragment
        }
    }

    /**
     * Agency uuid sent with each product load. It stays null unless multi-agency, in which case
     * onViewCreated sets it.
     */
    private var childOrgUuid: String? = null
}
