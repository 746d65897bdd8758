/*
 * Shows a shopping cart whose items are stored as a JSON list in SharedPreferences under
 * "entity_result_list" and loaded into a RecyclerView adapter when the view is created. The public
 * removeItem and updateItem methods change the in-memory list, write the whole list back under the
 * same key and recompute the displayed total. The adapter and the delegate it is built with are
 * both given this fragment. Extras read from the host activity's intent in onCreate are passed on
 * to the payment screen at checkout. The view binding is only valid between onCreateView and
 * onDestroyView.
 */
package co.tallato.shopping_cart_new

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.LinearLayoutManager
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.buy_tickets.BuyTicketActionsDelegate
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.buy_tickets.BuyTicketsAdapter
import co.tallato.databinding.FragmentShoppingCartNewBinding
import co.tallato.sam.R
import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.sdk.showMaterialDialog
import co.tallato.shopping_cart.AcceptPaymentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class NewShoppingCartActivityFragment : BaseMvvmFragment() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private lateinit var buyTicketsAdapter: BuyTicketsAdapter
    /**
     * Starts empty and is replaced by the list parsed from preferences; every change made through
     * this fragment is persisted by serializing the whole list again.
     */
    private var entityResults: MutableList<EntityResult> = ArrayList()

    /**
     * get if there is a reload extra in the intent.
     */
    private var reloadRequested: Boolean? = null
    /**
     * Read in onCreate, which runs before onViewCreated, so it is already set when the adapter is
     * built and decides its isCartEnabled flag.
     */
    private var fareMediumId: String? = null
    private var addPassOrigin: String? = null
    private var promoCode: String? = null
    private var _binding: FragmentShoppingCartNewBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding: FragmentShoppingCartNewBinding
        get() = _binding!!

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    @Inject
    lateinit var gson: Gson

    /**
     * get the number of tickets in the cart.
     */
    private val noOfTicketsInCart: Int
        get() = entityResults.map { it.quantity }.sum()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Becomes null rather than false when there is no activity, because the safe call skips
        // the default.
        reloadRequested = activity?.intent?.getBooleanExtra("reload", false)
        fareMediumId = activity?.intent?.getStringExtra("fareMediumId")
        addPassOrigin = activity?.intent?.getStringExtra("add_pass_origin")
        promoCode = activity?.intent?.getStringExtra("code")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentShoppingCartNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        this._binding = null
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the list is loaded, because loading calls
        // buyTicketsAdapter.updateProductList and the lateinit field would otherwise throw. The
        // announcement and totals also come after loading, so they see the loaded list.
        setProductListAdapter()
        getProductEntityListFromSharedPrefs()
        makeAuditoryAnnouncement(view)
        updateTotalDetails()
        setUpBackgroundColors()
        val emptyBinding = binding.emptyShoppingCartBinding
        if (confHelper.getUseWordingFare()) {
            emptyBinding.buyTicketsButton.text = getString(R.string.shopping_cart_find_products_fare)
        } else {
            emptyBinding.buyTicketsButton.text = getString(R.string.shopping_cart_find_products)
        }
        emptyBinding.buyTicketsButton.setOnClickListener {
            analyticsPlatformAdapter.viewStoreSelected()
            startBuyTicketsActivity()
        }

        binding.checkoutButton.setOnClickListener { startAcceptPaymentActivity() }

        // Analytics for the screen being shown are sent only when the launching intent carries a
        // "Source" extra.
        if (requireActivity().intent.hasExtra("Source")) {
            analyticsPlatformAdapter.cartScreenDisplayed(
                requireActivity().intent.getStringExtra(
                    "Source"
                )
            )
        }
    }

    fun removeItem(position: Int) {
        // Negative positions are ignored; the position must otherwise be a valid index into
        // entityResults.
        if (position < 0) return
        val itemRemoved = entityResults[position]
        // The label name is used only when name is an empty string. For example, a name of "" with
        // labelName "Day Pass" reports "Day Pass", while a null name is passed on unchanged.
        val name = itemRemoved.name.let {
            if (it?.isEmpty() == true) {
                itemRemoved.labelName
            } else {
                it
            }
        }
        analyticsPlatformAdapter.itemRemoved(
            name,
            itemRemoved.uuid,
            itemRemoved.quantity,
            confHelper.getConfigurationPurchaseOptionsCurrency(itemRemoved.salePrice)
        )

        if (position > -1) {
            entityResults.removeAt(position)
            // Notifying after the list removal keeps the adapter's positions in step with
            // entityResults.
            buyTicketsAdapter.notifyItemRemoved(position)
        }
        // Persists first, then refreshes the total; removing the last item also switches to the
        // empty-cart view.
        updateShoppingCart()
        updateTotalDetails()
        if (entityResults.isEmpty()) {
            showEmptyCart()
        }
    }

    fun updateItem(position: Int) {
        // Writes the whole list, not just the item at position, then recomputes the total from the
        // current quantities.
        sharedPreferences.edit().putString("entity_result_list", gson.toJson(entityResults)).apply()
        updateTotalDetails()
    }

    fun updateShoppingCart() {
        // Uses the same key that getProductEntityListFromSharedPrefs reads, so the next load sees
        // this state.
        sharedPreferences.edit().putString("entity_result_list", gson.toJson(entityResults)).apply()
    }

    /**
     * To change the default promocode if one is provided while buying the tickets through deeplink
     * [promoCode]: New promo code provided through the deep link.
     */
    fun setPromoCodeFromDeeplink(promoCode: String?) {
        // Replaces the code read from the intent in onCreate and is sent with the next checkout.
        this.promoCode = promoCode
    }

    private fun getProductEntityListFromSharedPrefs() {
        val entityListFromPrefs = sharedPreferences.getString("entity_result_list", null)
        // The transition starts before any visibility change, so the switch between the empty view
        // and the list is animated.
        prepareTransition()
        // The empty view is shown by default; it stays when no list is stored or the stored list
        // is empty.
        showEmptyCart()
        if (entityListFromPrefs != null) {
            val emptyShoppingCartBinding = binding.emptyShoppingCartBinding
            // The TypeToken gives Gson the generic list type so that it builds EntityResult
            // objects rather than generic maps.
            entityResults = gson.fromJson(entityListFromPrefs,
                object : TypeToken<List<EntityResult>>() {}.type)

            if (entityResults.isNotEmpty()) {
                emptyShoppingCartBinding.rootLayout.visibility = View.GONE
                buyTicketsAdapter.updateProductList(entityResults)
                binding.totalLayout.visibility = View.VISIBLE
                binding.productListRecyclerView.visibility = View.VISIBLE
            } else {
                // For an empty stored list, focus and a spoken message point screen-reader users
                // to the empty-cart text.
                emptyShoppingCartBinding.emptyCartTextViews.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                emptyShoppingCartBinding.emptyCartTextViews.announceForAccessibility(getString(R.string.shopping_cart_is_empty))
            }
        }
    }

    private fun makeAuditoryAnnouncement(view: View) {
        view.announceForAccessibility(
            if (confHelper.getUseWordingFare()) {
                getString(R.string.buy_tickets_button_name_fare)
            } else {
                getString(R.string.buy_tickets_button_name)
            }
        )
        // Relies on the list having been loaded already, so the description is set only when the
        // cart really is empty.
        if (entityResults.isEmpty()) {
            binding.emptyShoppingCartBinding.emptyCartTextViews.contentDescription =
                getString(R.string.shopping_cart_is_empty)
        }
    }

    private fun prepareTransition() {
        // Animates the next layout changes inside rlShoppingCart over 200 milliseconds.
        TransitionManager.beginDelayedTransition(
            binding.rlShoppingCart,
            AutoTransition().setDuration(200)
        )
    }

    private fun setProductListAdapter() {
        val fragmentShoppingCartNewBinding = binding
        fragmentShoppingCartNewBinding.productListRecyclerView.visibility = View.VISIBLE

        fragmentShoppingCartNewBinding.productListRecyclerView.setHasFixedSize(true)
        fragmentShoppingCartNewBinding.productListRecyclerView.layoutManager = LinearLayoutManager(activity?.applicationContext)

        // isCartEnabled is true only when fareMediumId is neither null nor empty, since
        // TextUtils.isEmpty counts null as empty.
        buyTicketsAdapter = BuyTicketsAdapter(
            BuyTicketActionsDelegate(
                shoppingCartFragment = this,
                analyticsPlatformAdapter = analyticsPlatformAdapter
            ),
            null,
            confHelper = confHelper,
            sharedPreferences = sharedPreferences,
            fragment = this,
            gson = gson,
            isCartEnabled = !TextUtils.isEmpty(fareMediumId),
            viewType = 2
        )

        fragmentShoppingCartNewBinding.productListRecyclerView.adapter = buyTicketsAdapter
        // The RecyclerView takes focus before any of its item views.
        fragmentShoppingCartNewBinding.productListRecyclerView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
    }

    private fun setUpBackgroundColors() {
        val emptyViewBinding = binding
        // Colors come from confHelper, so the empty view and checkout button follow the configured
        // theme.
        emptyViewBinding.emptyShoppingCartBinding.rootLayout.backgroundTintList =
            ColorStateList.valueOf(confHelper.backgroundThemeBackgroundColor)

        emptyViewBinding.emptyShoppingCartBinding.emptyCartImage.imageTintList =
            ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)

        emptyViewBinding.checkoutButton.backgroundTintList =
            ColorStateList.valueOf(confHelper.accentThemeBacgroundColor)
    }

    private fun showEmptyCart() {
        // Hides the total and the list so that only the empty-cart layout is visible.
        binding.totalLayout.visibility = View.GONE
        binding.productListRecyclerView.visibility = View.GONE
        val emptyShoppingCartBinding = binding.emptyShoppingCartBinding
        emptyShoppingCartBinding.rootLayout.visibility = View.VISIBLE
        emptyShoppingCartBinding.rootLayout.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        emptyShoppingCartBinding.emptyCartTextViews.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    private fun startAcceptPaymentActivity() {
        // Counts quantities, not rows: items with quantities 3 and 4 give 7. Only a count strictly
        // above the maximum is blocked, so with a maximum of 10, a cart of 10 goes through and a
        // cart of 11 shows the dialog.
        if (noOfTicketsInCart.compareTo(confHelper.getMaxCartItemCount()) > 0) {
            showShoppingCartFullErrorDialog()
        } else {
            val intent = Intent(activity, AcceptPaymentActivity::class.java)
            intent.putExtra("reload", reloadRequested)
            intent.putExtra("origin", "shopping_cart")

            intent.putExtra("add_pass_origin", addPassOrigin)
            intent.putExtra("fareMediumId", fareMediumId)
            intent.putExtra("code", promoCode)
            startActivity(intent)
        }
    }

    private fun showShoppingCartFullErrorDialog() {
        // The dialog has no positive button, and its only button just dismisses it.
        activity?.showMaterialDialog(
            title = R.string.buy_tickets_popup_order_limit_reached,
            message = if (confHelper.getUseWordingFare()) R.string.buy_tickets_popup_order_limit_reached_msg_fare else R.string.buy_tickets_popup_order_limit_reached_msg,
            positiveText = null, negativeText = R.string.ok,
            negativeColor = confHelper.dataThemeAccentColor,
            negativeListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    // launch the buy tickets activity
    private fun startBuyTicketsActivity() {
        val intent = Intent(activity, BuyTicketsActivity::class.java)
        // Clearing the task replaces the current activity stack with the store screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        intent.putExtra("origin", "shopping_cart")
        activity?.intent?.extras?.let {
            // The current intent's extras are added after "origin", so an "origin" extra already
            // present on that intent overwrites "shopping_cart".
            intent.putExtras(it)
        }

        startActivity(intent)
    }

    private fun updateTotalDetails() {
        // Price times quantity for each item: 2.50 × 2 plus 1.00 × 3 gives 8.00.
        val totalPrice = entityResults.sumOf { it.salePrice * it.quantity }

        binding.totalValueTextView.text =
            confHelper.getConfigurationPurchaseOptionsCurrencySymbol(totalPrice)
        // Screen readers read the label followed by the formatted total on a new line.
        binding.totalLayout.contentDescription = getString(R.string.shopping_cart_total_amount_is_voonly) +
            "\n" + confHelper.getConfigurationPurchaseOptionsCurrencySymbol(totalPrice) + " "
    }
}
