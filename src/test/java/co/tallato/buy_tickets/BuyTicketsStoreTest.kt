/*
 * Drives the ticket store screens under Robolectric, using the backend and helpers that
 * StandInTest provides. Most tests start from openTheStoreAtTheBusDayPass, which sets up the
 * activity into the shared `store` controller, chooses the three filters one row at a time and
 * returns once the products list has rows. From there the tests add to the cart directly, go
 * through the product details activity, or pull to refresh. Work that finishes later is awaited
 * with waitFor, which turns the main looper while real time passes. Results from a second activity
 * are handed back by hand between store.pause() and store.resume(). The last two tests build the
 * agency picker's view model over a scripted repository instead of a screen.
 */
package co.tallato.buy_tickets

import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.tallato.StandInTest
import co.tallato.buy_tickets.filters.StoreFiltersFragment
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.agency.AgencyListResponse
import co.tallato.domain.interactor.agency.GetAgencyListUseCase
import co.tallato.domain.model.agency.Agency
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.AgencyRepository
import co.tallato.helpers.GsonFactory
import co.tallato.product_details.ProductDetailsActivity
import co.tallato.schedules.SchedulesActivity
import co.tallato.select_agency.SelectAgencyViewModel
import co.tallato.sam.R
import co.tallato.sdk.model.product_search.entity.EntityResult
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.HttpException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BuyTicketsStoreTest : StandInTest() {

    /**
     * Polls done, advancing the main looper's clock 20 ms and sleeping 20 ms on each turn, and
     * gives up quietly after 10 seconds. It never fails by itself, so the assertion that follows
     * is what reports a timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // a frame's time passes, so the window lays itself out as on a phone
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Real time also passes, so work running on other threads gets time to finish before
            // the next check.
            Thread.sleep(20)
        }
        // Runs whatever the last check or the last arriving answer left queued, so callers see a
        // settled UI.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Set either by openTheStoreAtTheBusDayPass or directly by a test. Tests that need the store's
     * lifecycle, such as pause and resume around a result, reach the activity through it.
     */
    private lateinit var store: ActivityController<BuyTicketsActivity>

    /** Opens the store with an empty cart, picks adult / day / bus in the filters and answers the products list. */
    private fun openTheStoreAtTheBusDayPass(): Pair<BuyTicketsActivity, BuyTicketFragment> {
        store = Robolectric.buildActivity(BuyTicketsActivity::class.java).setup()
        val activity = store.get()
        // Every test starts from an empty cart, which the first test relies on when it expects the
        // cart count to be GONE.
        ViewModelProvider(activity)[BuyTicketsViewModel::class.java].updateCartItems(emptyList())
        val filters = activity.supportFragmentManager.fragments.filterIsInstance<StoreFiltersFragment>().first()
        val rows = filters.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Re-reads the live data on each call; before the filters load, orEmpty gives an empty
        // list, so the size check below is simply false.
        val loaded = { filters.viewModel.getFiltersLiveData()?.value.orEmpty() }
        // The values are chosen on rows 0, 1 and 2 in that order, because each row depends on the
        // one before it.
        for ((n, value) in listOf("adult", "day", "org-bus").withIndex()) {
            // For n = 2 ("org-bus"), this waits for three filters, for loaded()[1].appliedFilters
            // to be set (the "day" choice has been taken in), and for row 2 to be laid out.
            waitFor { loaded().size == 3 && (n == 0 || loaded()[n - 1].appliedFilters != null) && rows.findViewHolderForAdapterPosition(n) != null }
            val spinner = rows.findViewHolderForAdapterPosition(n)!!.itemView.findViewById<Spinner>(R.id.spinner)
            // Selects the adapter position whose item equals the wanted value; first throws
            // NoSuchElementException if no item matches.
            spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == value })
        }

        var products: BuyTicketFragment? = null
        // The fragment may appear after the last filter is chosen, so it is looked up again on
        // every poll until its list shows at least one child.
        waitFor {
            products = activity.supportFragmentManager.fragments.filterIsInstance<BuyTicketFragment>().firstOrNull()
            (products?.binding?.recyclerView?.childCount ?: 0) > 0
        }
        return activity to products!!
    }

    @Test
    fun theRiderPicksTheFiltersSeesTheMatchingProductAndAddsItToTheCart() {
        val (activity, products) = openTheStoreAtTheBusDayPass()
        val list = products.binding.recyclerView
        // The text of the whole window is the failure message, so a wrong count shows what the
        // screen held.
        assertEquals(texts(activity.window.decorView).toString(), 1, list.adapter?.itemCount)
        assertTrue(texts(list).toString(), "Bus Day Pass" in texts(list))

        val countBefore = activity.findViewById<TextView>(R.id.cartCountTextView)
        assertEquals(View.GONE, countBefore.visibility)
        // Picks the visible row by its text rather than by position.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Bus Day Pass" in texts(it) }
        row.findViewById<View>(R.id.addToCartButton).performClick()
        // A fixed wait of about 400 ms (20 turns of 20 ms) for the add to reach the view model and
        // the cart badge.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        val cart = products.viewModel.getCartItems()
        assertEquals(listOf("Bus Day Pass" to 1), cart.map { it.name to it.quantity })
        val count = activity.findViewById<TextView>(R.id.cartCountTextView)
        assertEquals("1" to View.VISIBLE, count.text.toString() to count.visibility)
    }

    @Test
    fun aSignedInRiderOpensTheProductsDetailsAndAddingTwoTherePutsTwoInTheCart() {
        signIn("shopper@example.com")
        val (activity, products) = openTheStoreAtTheBusDayPass()
        val list = products.binding.recyclerView
        // The backend accepts Google Pay, but this device has no Play services: the row offers no Google Pay button.
        waitFor { products.viewModel.isGooglePayAccepted }
        val card = (0 until list.childCount).map { list.getChildAt(it) }.first { "Bus Day Pass" in texts(it) }
        assertEquals(View.GONE, card.findViewById<View>(R.id.googlePayButton).visibility)
        var row = find(list, "Bus Day Pass")!!
        // Climbs from the text view to the first ancestor that has a click listener, which is the
        // tappable row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // The intent the store started is reused below to build the details activity with the same
        // extras.
        val opened = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ProductDetailsActivity::class.java.name, opened.component?.className)
        val details = Robolectric.buildActivity(ProductDetailsActivity::class.java, opened).setup().get()
        assertEquals("Bus Day Pass", details.findViewById<TextView>(R.id.tv_product_name).text.toString())
        details.findViewById<EditText>(R.id.et_product_qty).setText("2")
        details.findViewById<View>(R.id.btn_add_to_cart).performClick()
        // Adding from details is expected to finish that activity with a result.
        assertTrue(details.isFinishing)

        store.pause() // the store comes back to the front with the details' answer
        // Delivers the details' own result code and intent to the store as its activity result.
        shadowOf(activity).receiveResult(opened, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        store.resume()
        // The cart updates after the result is handled, so the test waits until it is no longer
        // empty.
        waitFor { products.viewModel.getCartItems().isNotEmpty() }
        assertEquals(listOf("Bus Day Pass" to 2), products.viewModel.getCartItems().map { it.name to it.quantity })
    }

    @Test
    fun aPullToRefreshShowsTheReloadedProductsFromOne() {
        val (_, products) = openTheStoreAtTheBusDayPass()
        val list = products.binding.recyclerView
        // Reads the quantity shown on the first visible row.
        fun quantity() = list.getChildAt(0).findViewById<TextView>(R.id.textViewQuantity).text.toString()
        // One tap moves the quantity from 1 to 2.
        list.getChildAt(0).findViewById<View>(R.id.buttonPlus).performClick()
        assertEquals("2", quantity())

        // The rider pulls the list down: the products load again and each row starts from 1.
        val loaded = products.viewModel.productList.value
        val swipe = products.binding.swipeRefreshLayout
        // Under Robolectric the pull's spinner animation never ends, so the call its end makes is made here.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Both conditions are needed: a new list can arrive before the rows are re-bound with
        // quantity 1.
        waitFor { products.viewModel.productList.value !== loaded && quantity() == "1" }
        assertTrue(products.viewModel.productList.value !== loaded)
        assertEquals("1", quantity())
    }

    @Test
    fun aStoreOpenedForOneProductTakesATapOnItsHeaderToTheSchedules() {
        // Opened for a product (as from the trip planner) the store skips the filters, so no filter is applied.
        store = Robolectric.buildActivity(BuyTicketsActivity::class.java, Intent().putExtra("product_uuid", "no-such-product")).setup()
        val activity = store.get()
        var products: BuyTicketFragment? = null
        // "no-such-product" gives no rows, so only the fragment's view is awaited.
        waitFor {
            products = activity.supportFragmentManager.fragments.filterIsInstance<BuyTicketFragment>().firstOrNull()
            products?.view != null
        }
        // The header text view is tapped directly.
        products!!.binding.firstTextView.performClick()
        // The safe calls make a missing start fail the assertion instead of throwing.
        assertEquals(SchedulesActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aProductWithoutASubscriptionGoesToItsDetailsInAParcel() {
        // A listed product with every field but the subscription, which products sold singly leave out.
        val product = GsonFactory.getGson().fromJson("""{"uuid":"p-1","organization":{"uuid":"o","legacy_uuid":"l"},
            "alert_message":"","name":"Bus Day Pass","short_description":"","long_description":"","sku":"","time_created":"",
            "time_modified":"","base_product":{"uuid":"p-1","name":"Bus Day Pass","short_description":"","categories":[]},
            "theme":{},"attributes":[],"legacy_product":{"uuid":"l-1"},"type":"ENTITY","data_type":"","display_name":"",
            "placeholder_text":"","target_entity":"","format":{"data_type":"","limit":""},"field_keyname":"","field_values":[],
            "label_name":"","filter_type":"","values":[],"product_image_path":"","input_field_required":[],"input_fields":{},
            "quantity":1}""", EntityResult::class.java)
        // Round trip: write, rewind to position 0 so the read starts at the beginning, read back
        // with EntityResult's class loader, then recycle the parcel.
        val parcel = Parcel.obtain()
        parcel.writeParcelable(product, 0)
        parcel.setDataPosition(0)
        val handedOn = parcel.readParcelable<EntityResult>(EntityResult::class.java.classLoader)!!
        parcel.recycle()
        assertEquals("Bus Day Pass", handedOn.name)
        // With no subscription in the JSON, the product read back reports none.
        assertFalse(handedOn.isSubscriptionEnabled())
    }

    @Test
    fun aSecondLinkHandedToTheOpenStoreIsTheOneItReads() {
        // The promo code travels as the code query parameter of the deepLinkUrl extra.
        fun link(code: String) = Intent().putExtra("deepLinkUrl", "https://transit.example/applink/promocode?product_id=prd-bus-day-adult&code=$code")
        store = Robolectric.buildActivity(BuyTicketsActivity::class.java, link("FIRST")).setup()
        assertEquals("FIRST", store.get().promoCodeFromDeeplink)
        // newIntent hands a second intent to the activity that is already open, without building a
        // new one.
        store.newIntent(link("SECOND"))
        assertEquals("SECOND", store.get().promoCodeFromDeeplink)
    }

    /** The agency picker's list, answered by [answer] in place of the backend (the stand-in always lists two agencies). */
    private fun agencyPicker(answer: suspend () -> Response<AgencyListResponse>): SelectAgencyViewModel {
        // Only getAgencyList answers, and it answers with whatever [answer] returns; register and
        // unregister do nothing.
        val agencies = object : AgencyRepository {
            override suspend fun getAgencyList() = answer()
            override fun register(useCase: UseCase<*, *, *>?) {}
            override fun unregister(useCase: UseCase<*, *, *>?) {}
        }
        // Starts the load and idles the main looper so that the live data is already set when the
        // view model is returned.
        return SelectAgencyViewModel(GetAgencyListUseCase(agencies, BmErrorHandler())).apply {
            getAgencyList()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun anOrganizationWithNoAgenciesAnswersThePickerWithAnEmptyList() {
        // An answer with no agencies must give an empty list, not null.
        val picker = agencyPicker { Response(data = AgencyListResponse()) }
        assertEquals(emptyList<Agency>(), picker.agencyListLiveData.value)
    }

    @Test
    fun anAgencyListRefusedWithAPageInsteadOfJsonReportsTheFailure() {
        // A 401 whose body is HTML rather than JSON.
        val picker = agencyPicker { throw HttpException(retrofit2.Response.error<Any>(401, "<html>Unauthorized</html>".toResponseBody())) }
        // The error handler reports code 102 for this failure, not the HTTP status 401.
        assertEquals(102, picker.errorLiveData.value?.code)
    }
}
