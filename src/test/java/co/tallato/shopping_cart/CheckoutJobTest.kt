/*
 * Runs the cart-to-payment flow end to end. A fresh user with a saved card and one product in the
 * cart opens the cart, goes to checkout and places the order; the backend then reports the order
 * and any issued passes. Each test sets on backend whether the charge succeeds. @After resets it
 * to unpaid, so a test that sets nothing sees a declined charge. openTheCartAndPay holds the
 * shared screen steps and checks the amounts and card shown along the way.
 */
package co.tallato.shopping_cart

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import co.tallato.CustomerMobileApp
import co.tallato.StandInTest
import co.tallato.data.cart.local.CartItemsLocalEntityStoreImpl
import co.tallato.helpers.GsonFactory
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.shopping_cart_new.NewShoppingCartActivity
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest : StandInTest() {

    private lateinit var token: String

    @Before fun signInWithASavedCardAndAProductInTheCart() {
        // nanoTime makes the email new on each run, so every run registers a new account.
        val login = """{"email":"rider${System.nanoTime()}@example.com","password":"secret-pass-1"}"""
        call("POST", "users", "Client app", login)
        // The login token is stored in the SDK so the app's screens call the backend as this user.
        token = call("POST", "users/login", "Client app", login).get("oauth_token").asString
        assertTrue(TallatoSDK.SDKUtility.setAuthToken(RuntimeEnvironment.getApplication(), token))
        call("POST", "v2.0/payment_methods", "Bearer $token", """{"card":{"card_number":"4111111111111111",
            "expiration_month":"12","expiration_year":"2030","cvv":"123","nickname":"Work"}}""")
        // The store's add-to-cart writes the found product, quantity 1, to the app's cart store.
        val found = call("POST", "v3.0/product/search", "Bearer $token",
            """{"return":"ENTITY","keyword_search":[{"uuid":["prd-bus-single-adult"]}]}""").getAsJsonArray("results")
        // The search above must return exactly one product, or single fails. The result is read
        // with the app's own Gson, so the cart store gets the same shape it writes itself.
        val gson = GsonFactory.getGson()
        val product = gson.fromJson(found.single(), EntityResult::class.java).apply { quantity = 1 }
        runBlocking { CartItemsLocalEntityStoreImpl(appPrefs(), gson).updateCartItems(listOf(product)) }
    }

    @After fun backToUnpaidCharges() = backend.setChargesPaid(false)
    // The app's component keeps the first test's application, so its preferences are asked of it.
    private fun appPrefs() = NewShoppingCartActivityFragment().also { CustomerMobileApp.component.inject(it) }.sharedPreferences

    /**
     * This gives about half a second of idling in 20 ms steps, letting queued UI work and
     * background replies settle.
     */
    private fun settle() = repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun openTheCartAndPay(): AcceptPaymentActivity { // store's cart action -> cart -> checkout -> pay
        val cartIntent = Intent(RuntimeEnvironment.getApplication(), NewShoppingCartActivity::class.java)
            .putExtra("source", "Header button").putExtra("reload", "Header button")
        val cart = Robolectric.buildActivity(NewShoppingCartActivity::class.java, cartIntent).setup().get()
        // One item at quantity 1 totals $2.50.
        assertEquals("$2.50", cart.findViewById<TextView>(R.id.totalValueTextView).text.toString())
        cart.findViewById<View>(R.id.checkoutButton).performClick()
        val toPay = shadowOf(cart).nextStartedActivity
        assertEquals(AcceptPaymentActivity::class.java.name, toPay.component?.className)
        val pay = Robolectric.buildActivity(AcceptPaymentActivity::class.java, toPay).setup().get()
        val card = pay.findViewById<TextView>(R.id.tv_card_number)
        // The card line fills in once the saved methods load, showing four bullets and the last
        // four digits.
        idleUntil { card.text.endsWith("1111") }
        assertEquals("\u2022\u2022\u2022\u2022 1111", card.text.toString())
        assertEquals("$2.50", pay.findViewById<TextView>(R.id.totalValueTextView).text.toString())
        pay.findViewById<EditText>(R.id.et_payment_cvv).setText("123")
        // Each order click is followed by settle, so its work has run before the next click and
        // before the checks.
        repeat(2) { pay.findViewById<View>(R.id.btn_place_order).performClick(); settle() }
        return pay
    }

    private fun passes() = call("GET", "v3.0/passes", "Bearer $token").getAsJsonArray("passes")

    @Test
    fun theRiderPaysForTheCartWithTheSavedCardAndGetsThePass() {
        backend.setChargesPaid(true)
        val pay = openTheCartAndPay()
        val done = pay.findViewById<View>(R.id.linearLayoutOrderSuccessful)
        idleUntil { done.visibility == View.VISIBLE }
        assertEquals(texts(pay.window.decorView).toString(), View.VISIBLE, done.visibility)
        // A paid order empties the stored cart list.
        assertEquals(null, appPrefs().getString("entity_result_list", null))
        val order = call("GET", "v4.0/orders", "Bearer $token").getAsJsonArray("orders").first().asJsonObject
        // The total is in cents, so $2.50 is 250.
        assertEquals("paid" to 250, order.get("status").asString to order.get("total").asInt)
        assertEquals("Bus Single Ride", passes().single().asJsonObject.get("product_label_name").asString)
    }

    @Test
    fun aDeclinedChargeShowsTheFailureAndIssuesNoPass() {
        val pay = openTheCartAndPay()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue("failure dialog", ShadowDialog.getLatestDialog()?.isShowing == true)
        // After a decline the checkout view stays on screen and the success panel stays hidden.
        assertEquals(View.VISIBLE to View.GONE, pay.findViewById<View>(R.id.scr_shopping_cart).visibility to
            pay.findViewById<View>(R.id.linearLayoutOrderSuccessful).visibility)
        val order = call("GET", "v4.0/orders", "Bearer $token").getAsJsonArray("orders").first().asJsonObject
        assertEquals("unpaid", order.get("status").asString)
        // The unpaid order is still recorded, but no pass is issued.
        assertEquals(0, passes().size())
    }
}
