/*
 * Runs the store screen: it reads launch extras, empties the cart when the fare medium has
 * changed, shows one of two store filter fragments and turns deep links into product, discount,
 * promo or search state. The cart menu badge is rebuilt whenever the options menu is invalidated,
 * which happens on resume, when the view model's cart LiveData emits, and when shared preferences
 * change while the screen is resumed. Checkout and the cart button start other activities and
 * carry the gathered state as extras. Agency selection comes back through a result launcher that
 * empties the back stack and reloads the filters.
 */
package co.tallato.buy_tickets

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.base.MasterActivity
import co.tallato.buy_tickets.filters.NewStoreFiltersFragment
import co.tallato.buy_tickets.filters.StoreFiltersFragment
import co.tallato.databinding.ActivityBuyTicketsBinding
import co.tallato.domain.model.discount.Discount
import co.tallato.domain.model.discount.DiscountCalculationRequest
import co.tallato.domain.model.discount.DiscountProduct
import co.tallato.helpers.SharedPrefHelper
import co.tallato.sam.R
import co.tallato.sdk.AccessibilityDelegate
import co.tallato.sdk.Helpers.PaymentMethod
import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.select_agency.SelectAgencyActivity
import co.tallato.shopping_cart.AcceptPaymentActivity
import co.tallato.shopping_cart_new.NewShoppingCartActivity
import co.tallato.widgets.util.AddToCartAnimationUtil
import co.tallato.widgets.util.popBackStack
import co.tallato.widgets.util.postDelay
import co.tallato.widgets.util.removeAllFragments
import co.tallato.widgets.util.replaceFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlin.jvm.JvmField
import timber.log.Timber

class BuyTicketsActivity : MasterActivity(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    private lateinit var viewModel: BuyTicketsViewModel
    private var cartMenuItem: MenuItem? = null
    private var cartLayout: FrameLayout? = null
    /**
     * Set to true when the observed cart changes or when a preference change finds saved entity
     * results, and reset to false at the start of onCheckout.
     */
    private var cartUpdated = false
    /**
     * Read from the "reload" launch extra and forwarded unchanged to AcceptPaymentActivity at
     * checkout.
     */
    private var reload: Boolean = false

    @JvmField
    var fareMediumId: String? = null

    @Inject
    lateinit var gson: Gson

    @JvmField
    var addPassOrigin: String? = null
    /**
     * Starts from the "product_uuid" extra, but a later deep link can overwrite it with its
     * product_id. A non-empty value read at launch hides the action bar.
     */
    var productUUID: String? = ""
    var childOrgUUid: String? = null
        private set
    var originUUID: String? = null
        private set
    var destinationUUID: String? = null
        private set
    var originShortName: String? = null
        private set
    var destShortName: String? = null
        private set
    private lateinit var binding: ActivityBuyTicketsBinding

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    var serviceLevel: String? = null
        private set
    var filterName: String? = null
    var jwtTokenForDeeplink: String? = null
        private set
    /**
     * Built only by the "/applink/discount" deep link. It is sent at checkout only if an
     * oauth_token was also present, and it is cleared after each checkout.
     */
    private var deeplinkDiscount: DiscountCalculationRequest? = null
    private var deeplinkQuantity = 0
    private var searchFromDeepLink: Boolean = false
    var promoCodeFromDeeplink: String? = null
        private set
    var isFromNativeSchedules = false
        private set
    var productUUIDOfRepurchasePass: String? = null
    var fareId: String? = null

    /**
     * Ignores which key changed and always re-reads "entity_result_list". It returns true only
     * when that key holds JSON that parses to a non-empty list. A missing key, or a list that
     * parses as null or empty, gives false.
     */
    private fun checkForSavedEntityResultsAltered(sharedPreferences: SharedPreferences): Boolean {
        val json = sharedPreferences.getString("entity_result_list", null)
        // The return inside apply exits the whole function, so the false below is reached only
        // when the key is absent.
        json?.apply {
            val type = object : TypeToken<List<EntityResult>?>() {}.type
            val list = gson.fromJson<List<EntityResult>>(this, type)
            return !list.isNullOrEmpty()
        }
        return false
    }

    /**
     * Does nothing unless a "deepLinkUrl" extra exists, then matches the URI path exactly. For
     * example, "/applink/discount?product_id=P&quantity=2&discount_percent=10" yields one
     * DiscountProduct for P with quantity 2 and 10.0 percent. A missing quantity defaults to 1 and
     * a missing percent defaults to 0.0.
     */
    private fun handleDeepLink() {
        if (intent.getStringExtra("deepLinkUrl") != null) {
            val deepLinkUri = Uri.parse(intent.getStringExtra("deepLinkUrl"))
            if (deepLinkUri.path == "/applink/discount") {
                val discountProducts = mutableListOf<DiscountProduct>()
                try {
                    val productUUID = deepLinkUri.getQueryParameter("product_id")
                    // A non-numeric value such as "two" throws NumberFormatException here, before
                    // any field has been assigned. The catch then returns, so the activity's state
                    // stays as it was.
                    val quantity: Int = deepLinkUri.getQueryParameter("quantity")?.toInt() ?: 1
                    val discountPercent =
                        deepLinkUri.getQueryParameter("discount_percent")?.toDouble() ?: 0.0

                    discountProducts.add(
                        DiscountProduct(
                            0,
                            0,
                            0,
                            productUUID,
                            quantity,
                            discountPercent
                        )
                    )
                    jwtTokenForDeeplink = deepLinkUri.getQueryParameter("oauth_token")
                    deeplinkDiscount =
                        DiscountCalculationRequest(
                            discountProducts,
                            Discount("PRODUCT_DISCOUNT_TYPE", null)
                        )

                    this.productUUID = deepLinkUri.getQueryParameter("product_id")
                    this.deeplinkQuantity = quantity

                } catch (e: Exception) {
                    // This early return also skips the serviceLevel update at the end of the
                    // method.
                    return
                }
            } else if (deepLinkUri.path == "/applink/search") {
                this.productUUID = deepLinkUri.getQueryParameter("product_id")
                this.fareId = deepLinkUri.getQueryParameter("fare_id")
                this.searchFromDeepLink = true
            } else if (deepLinkUri.path == "/applink/promocode") {
                this.productUUID = deepLinkUri.getQueryParameter("product_id")
                promoCodeFromDeeplink = deepLinkUri.getQueryParameter("code")
            } else if (deepLinkUri.path == "/filtersearch") {
                filterName = deepLinkUri.getQueryParameter("filter_name")
            }
            // Runs for every path, including unmatched ones. A link without "serviceLevel" resets
            // the field to null.
            serviceLevel = deepLinkUri.getQueryParameter("serviceLevel")
        }
    }

    /**
     * The listener is registered only between onResume and onPause, so preference writes made
     * while the screen is in the background do not refresh the menu.
     */
    override fun onPause() {
        super.onPause()
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * The menu is invalidated here so that it picks up cart changes made while the listener was
     * unregistered.
     */
    override fun onResume() {
        super.onResume()
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        invalidateOptionsMenu()
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Result codes 110 and 120 pop the back stack once for each
     * entry counted before the loop, then reload the filters. Any other result leaves the screen
     * unchanged.
     */
    private val agencySelectionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 110 || it.resultCode == 120) {
                val backStackEntryCount: Int = supportFragmentManager.backStackEntryCount
                for (i in 0 until backStackEntryCount) {
                    popBackStack()
                }
                loadStoreFilters()
            }
        }

    /**
     * Clears every fragment first, then adds either the new or the old filters fragment, depending
     * on confHelper.isNewStoreScreen. The multi-agency flag is passed as the third argument to
     * replaceFragment.
     */
    fun loadStoreFilters() {
        removeAllFragments()
        if (confHelper.isNewStoreScreen) {
            replaceFragment(
                NewStoreFiltersFragment(),
                R.id.fragmentContainer,
                confHelper.isMultiAgencyOrganisation
            )
        } else {
            replaceFragment(
                StoreFiltersFragment(),
                R.id.fragmentContainer,
                confHelper.isMultiAgencyOrganisation
            )
        }
    }

    fun onCategorySelected() {
        loadStoreFilters()
    }

    /**
     * onCreate passes true when a multi-agency organisation has no selected agency name yet. Other
     * callers get false by default.
     */
    fun onChangeAgencySelected(showHamburgerMenu: Boolean = false) {
        agencySelectionLauncher.launch(
            Intent(this, SelectAgencyActivity::class.java).apply {
                putExtra("INTENT_KEY_EXTRA_SHOW_HAMBURGER_MENU", showHamburgerMenu)
            }
        )
    }

    /**
     * The discount and JWT are attached only when the JWT is non-null, so a discount from a link
     * without oauth_token is never forwarded. Both are cleared afterwards so a later checkout
     * cannot reuse them. The promo code is not cleared and is sent again on the next checkout.
     */
    fun onCheckout(paymentMethod: PaymentMethod?, origin: String?) {
        cartUpdated = false
        startActivity(
            Intent(this, AcceptPaymentActivity::class.java).apply {
                putExtra("source", "Add To Cart Overlay")
                putExtra("origin", origin)
                putExtra("reload", reload)
                putExtra("fareMediumId", fareMediumId)
                putExtra("add_pass_origin", addPassOrigin)
                putExtra("paymentMethod", paymentMethod)
                if (jwtTokenForDeeplink != null) {
                    putExtra("deeplinkDiscount", deeplinkDiscount)
                    putExtra("jwtTokenForDeeplink", jwtTokenForDeeplink)
                }
                if (promoCodeFromDeeplink != null) {
                    putExtra("code", promoCodeFromDeeplink)
                }
            }
        )
        // In the repurchase flow the store screen closes once checkout starts, so going back skips
        // it.
        if (TextUtils.isEmpty(productUUIDOfRepurchasePass).not()) {
            finish()
        }
        jwtTokenForDeeplink = null
        deeplinkDiscount = null
    }

    /**
     * Injection must run before the injected gson, sharedPrefHelper and sharedPreferences are used
     * further down. The view model is obtained before the intent is read because the cart-clearing
     * step below needs it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomerMobileApp.component.inject(this)
        setNavigationViewCheckedItem("store")
        binding = ActivityBuyTicketsBinding.inflate(layoutInflater)
        val title = confHelper.getNavigationMenuScreenTitleFromTheConfig("store")
        setToolbarTitle(
            if (TextUtils.isEmpty(title)) getString(R.string.screen_title_store) else title
        )
        // Announces the raw config title, even when the toolbar fell back to the default string.
        makeAnnouncementForTitle(title)

        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                // Hands back the instance held by the app component instead of building a new one.
                // Any other requested class throws.
                override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                    BuyTicketsViewModel::class.java -> CustomerMobileApp.appComponent.buyTicketsViewModel as T
                    else -> throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
            }
        ).get(BuyTicketsViewModel::class.java)

        intent.apply {
            reload = getBooleanExtra("reload", false)
            fareMediumId = getStringExtra("fareMediumId")
            productUUID = getStringExtra("product_uuid")
            childOrgUUid = getStringExtra("child_org_uuid")
            productUUIDOfRepurchasePass = getStringExtra("product_uuid_repurchase")
            originUUID = getStringExtra("filter_uuid_origin")
            destinationUUID = getStringExtra("filter_uuid_dest")
            originShortName = getStringExtra("origin_short_name")
            destShortName = getStringExtra("dest_short_name")
            isFromNativeSchedules = getBooleanExtra("from_native_schedule", false)
            addPassOrigin = getStringExtra("add_pass_origin")
            fareId = getStringExtra("fare_id")
            // Repurchase analytics fire only when the "repurchase" extra exists, with an empty
            // fragment type when none was given.
            if (hasExtra("repurchase")) {
                val fragmentType = getStringExtra("fragment_type") ?: ""
                val productName = getStringExtra("product_name")
                analyticsPlatformAdapter.featureRepurchase(fragmentType, productUUIDOfRepurchasePass, productName)
            }
            analyticsPlatformAdapter.storeScreenDisplayed(if (hasExtra("origin")) getStringExtra("origin") else "menu")
        }

        // Only the launch extras count here. A product_id that arrives by deep link is parsed
        // later and does not hide the action bar.
        if (productUUID.isNullOrEmpty().not() || productUUIDOfRepurchasePass.isNullOrEmpty().not()) {
            supportActionBar?.hide()
        }

        // ********* check whether we need to clear the cart *********
        val lastFareMediaId = sharedPreferences.getString("fare_media_id", "")

        if (fareMediumId != null && !(fareMediumId.equals(lastFareMediaId, ignoreCase = true))) {
            viewModel.updateCartItems(emptyList())
        }

        // A null fareMediumId leaves both the cart and the stored id untouched.
        if (fareMediumId != null) {
            sharedPreferences.edit().putString("fare_media_id", fareMediumId).apply()
        }

        loadStoreFilters()

        // Bound to this activity's lifecycle, so every cart emission refreshes the badge while the
        // activity is started.
        viewModel.getObservableCartItems().observe(this) {
            invalidateOptionsMenu()
            cartUpdated = true
        }
        // Runs after the filters fragment has been added, and again from onNewIntent for later
        // links.
        handleDeepLink()
        // Repurchase launches skip the agency prompt even when no agency has been chosen.
        if (intent.hasExtra("repurchase").not() && confHelper.isMultiAgencyOrganisation) {
            if (TextUtils.isEmpty(sharedPrefHelper.getSelectedAgencyName())) {
                onChangeAgencySelected(true)
            }
        }
    }

    override fun getLayoutRes() = R.layout.activity_buy_tickets

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_buy_tickets, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Swaps in the new intent so handleDeepLink reads the new link. Other launch extras are not
     * re-read and the filters are not reloaded.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            setIntent(it)
            handleDeepLink()
        }
    }

    /**
     * Called after each invalidateOptionsMenu. It sets a new action view every time, so views,
     * colours and click handlers are rebuilt from scratch.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        cartMenuItem = menu.findItem(R.id.action_cart)
        cartMenuItem?.apply {
            setActionView(R.layout.menu_item_cart_layout)
            actionView?.let { actionView ->
                cartLayout = this.actionView?.findViewById(R.id.cart_layout)
                actionView.findViewById<TextView?>(R.id.cartCountTextView)?.apply {

                    backgroundTintList = ColorStateList.valueOf(confHelper.headerThemeAccentColor)
                    setTextColor(confHelper.headerThemeSecondaryTextColor)
                    visibility = View.GONE
                    // The badge shows the total quantity across cart items. For example,
                    // quantities 2 and 3 show "5". A total of 0 hides the badge, and a null cart
                    // list leaves it hidden without setting any text.
                    viewModel.getCartItems()?.sumOf { it.quantity }?.let {
                        if (it != 0) {
                            text = it.toString()
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }

                    cartLayout?.apply {
                        // With no count text, the layout is described as the plain cart label.
                        // Otherwise the count is followed by the "items added" string, for example
                        // "5" plus that text.
                        contentDescription = if (TextUtils.isEmpty(text)) {
                            resources.getString(R.string.shopping_cart_voonly)
                        } else {
                            StringBuilder().apply {
                                append(text)
                                append(getString(R.string.shopping_cart_items_added_text))
                            }.toString()
                        }
                        ViewCompat.setAccessibilityDelegate(
                            this,
                            AccessibilityDelegate(getString(R.string.shopping_cart_go_to_shopping_cart_text))
                        )
                    }
                }

                actionView.findViewById<ImageView>(R.id.cartImageView)?.apply {
                    setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.filled_cart_material)
                    )
                    imageTintList = ColorStateList.valueOf(confHelper.headerThemePrimaryTextColor)
                }

                // The cart button opens NewShoppingCartActivity with the current fare medium and
                // pass origin.
                actionView.setOnClickListener {
                    startActivity(
                        Intent(this@BuyTicketsActivity, NewShoppingCartActivity::class.java).apply {
                            putExtra("source", "Header button")
                            putExtra("reload", "Header button")
                            putExtra("fareMediumId", fareMediumId)
                            putExtra("add_pass_origin", addPassOrigin)
                        }
                    )
                }
            }
        }
        // Returning true keeps the menu displayed.
        return true
    }

    /**
     * When saved entity results exist, the badge is refreshed at once. A focus accessibility event
     * is sent to the cart layout after a 5,000 ms delay, but only if the layout exists by then.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        val savedSearchEntityResultListAltered = checkForSavedEntityResultsAltered(sharedPreferences)
        if (savedSearchEntityResultListAltered) {
            invalidateOptionsMenu()
            postDelay(5_000) { cartLayout?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
            cartUpdated = true
        } else {
            Timber.d("No product has been added to sharedPrefs.")
        }
    }

    /**
     * Builds a new animation utility on each call and moves it from the given view to
     * animationDestinationImageView with a move duration of 1000.
     */
    fun startAddToCartAnimation(view: View?) {
        AddToCartAnimationUtil()
            .attachActivity(this)
            .setTargetView(view)
            .setMoveDuration(1000)
            .setDestView(findViewById(R.id.animationDestinationImageView))
            .startAnimation()
    }
}
