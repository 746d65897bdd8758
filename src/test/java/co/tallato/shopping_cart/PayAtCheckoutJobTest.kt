/*
 * Drives the checkout screens end to end against the backend reached through call(), for a rider
 * signed in afresh before each test with one bus ride in the cart. checkout() opens the cart,
 * presses checkout and starts the payment activity from the intent the cart fired; payWith() and
 * succeeded() then pick a payment row, place the order and wait for the success state. Each test
 * then checks what the backend recorded through orders(), passes() or the payment methods. Whether
 * charges go through is a backend switch that tests turn on, and the @After step sets it back to
 * unpaid so it does not carry into the next test.
 */
package co.tallato.shopping_cart

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.tallato.CustomerMobileApp
import co.tallato.StandInTest
import co.tallato.data.cart.local.CartItemsLocalEntityStoreImpl
import co.tallato.domain.interactor.product.order.PurchaseRequestValues
import co.tallato.helpers.GsonFactory
import co.tallato.payment_methods.PaymentMethodsActivity
import co.tallato.purchase_history.OrderHistoryActivity
import co.tallato.receipt.ReceiptActivity
import co.tallato.sam.R
import co.tallato.sdk.model.payment_methods.Issuer
import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.sdk.post_body.Ideal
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

/** Checkout as the cart opens it: a promo code, paying with a wallet or PayPal, and the receipt after paying. */
@RunWith(RobolectricTestRunner::class)
class PayAtCheckoutJobTest : StandInTest() {

    private lateinit var bearer: String

    @Before fun signInWithABusRideInTheCart() {
        // nanoTime makes the account name unique, so cards, orders and passes made by earlier
        // tests never appear for this rider.
        bearer = "Bearer " + signIn("rider${System.nanoTime()}@example.com")
        putABusRideInTheCart()
    }

    @After fun backToUnpaidCharges() = backend.setChargesPaid(false)

    // The app's component keeps the first test's application, so its preferences are asked of it.
    private fun putABusRideInTheCart() {
        val prefs = NewShoppingCartActivityFragment().also { CustomerMobileApp.component.inject(it) }.sharedPreferences
        // Looks the product up by uuid and asks for ENTITY results, so the cart holds a real
        // search result.
        val found = call("POST", "v3.0/product/search", bearer,
            """{"return":"ENTITY","keyword_search":[{"uuid":["prd-bus-single-adult"]}]}""").getAsJsonArray("results")
        // single() fails unless the search finds exactly one product, and its quantity is set to 1
        // before it is stored.
        val product = GsonFactory.getGson().fromJson(found.single(), EntityResult::class.java).apply { quantity = 1 }
        // updateCartItems suspends, so runBlocking waits until the cart is written before any test
        // opens the cart screen.
        runBlocking { CartItemsLocalEntityStoreImpl(prefs, GsonFactory.getGson()).updateCartItems(listOf(product)) }
    }

    /**
     * Adds a card nicknamed Work and returns its uuid, which the wallet test later uses to pay and
     * then to delete the card.
     */
    private fun addCard() = call("POST", "v2.0/payment_methods", bearer, """{"card":{"card_number":"4111111111111111",
        "expiration_month":"12","expiration_year":"2030","cvv":"123","nickname":"Work"}}""").get("uuid").asString

    /** Store's cart action -> cart -> checkout, once the payment methods are listed. */
    private fun checkout(): AcceptPaymentActivity {
        val cartIntent = Intent(RuntimeEnvironment.getApplication(), NewShoppingCartActivity::class.java)
            .putExtra("source", "Header button").putExtra("reload", "Header button")
        // setup() takes the cart through create, start and resume, so its checkout button is ready
        // to click.
        val cart = Robolectric.buildActivity(NewShoppingCartActivity::class.java, cartIntent).setup().get()
        cart.findViewById<View>(R.id.checkoutButton).performClick()
        // nextStartedActivity is the intent the cart started on checkout, and building the payment
        // activity from it keeps that intent's extras.
        val pay = Robolectric.buildActivity(AcceptPaymentActivity::class.java, shadowOf(cart).nextStartedActivity).setup().get()
        val rows = pay.findViewById<android.view.ViewGroup>(R.id.ll_payment_method)
        // The payment methods load asynchronously, and payWith needs the rows to exist before it
        // looks one up by its text.
        idleUntil { rows.childCount > 0 }
        return pay
    }

    /** A tap, then the main thread's pass that lets the screen's buttons take the next one. */
    private fun tap(v: View) = v.performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    /** Chooses the row and places the order; a card asks for its CVV first. */
    private fun payWith(pay: AcceptPaymentActivity, row: String) {
        tap(find(pay.window.decorView, row)!!)
        pay.findViewById<EditText>(R.id.et_payment_cvv).setText("123")
        tap(pay.findViewById(R.id.btn_place_order))
        // If the CVV section is still visible after the first tap, that tap went to the CVV step
        // and a second tap places the order; otherwise the single tap already placed it.
        if (pay.findViewById<View>(R.id.ll_payment_cvv).visibility == View.VISIBLE) tap(pay.findViewById(R.id.btn_place_order))
    }

    /** The success state, once it shows in place of the form. */
    private fun succeeded(pay: AcceptPaymentActivity): View = pay.findViewById<View>(R.id.linearLayoutOrderSuccessful).also { done ->
        idleUntil { done.visibility == View.VISIBLE }
        // The pair checks both at once: the success view is shown and the place order button no
        // longer is.
        assertEquals(true to false, done.isShown to pay.findViewById<View>(R.id.btn_place_order).isShown)
    }

    private fun dialogText(): String {
        // Waits until the latest dialog is showing, then joins the texts of its whole view tree
        // into one string for containment checks.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return texts(ShadowDialog.getLatestDialog().window!!.decorView).toString()
    }

    private fun orders() = call("GET", "v4.0/orders", bearer).getAsJsonArray("orders").map { it.asJsonObject }
    private fun passes() = call("GET", "v3.0/passes", bearer).getAsJsonArray("passes").size()

    @Test
    fun aPromoCodeLowersTheTotalShownAndPaidAndTheOrderCarriesIt() {
        addCard()
        backend.setChargesPaid(true)
        val pay = checkout()
        pay.findViewById<EditText>(R.id.editPromoCode).setText("SAVE10")
        tap(pay.findViewById(R.id.buttonApply))
        val total = pay.findViewById<TextView>(R.id.totalValueTextView)
        // The ride costs 250 cents and SAVE10 brings it to 225, so the total reads $2.25 once the
        // apply request completes.
        idleUntil { total.text.toString() == "$2.25" }
        assertEquals("$2.25", total.text.toString())
        // The card's row is found by its nickname followed by its masked last four digits.
        payWith(pay, "Work \u2022\u2022\u2022\u2022 1111")
        succeeded(pay)
        val order = orders().single()
        // The backend records the order as paid, with the lowered total in cents and the promo
        // code.
        assertEquals(listOf("paid", "225", "SAVE10"), listOf("status", "total", "offer_code").map { order.get(it).asString })
    }

    @Test
    fun aWalletWithBalancePaysAndARefusedPayPalIssuesNothing() {
        // The rider's other device: $10.00 loaded into a wallet by a card since removed, and a PayPal account.
        val card = addCard()
        val wallet = call("POST", "wallet", bearer, """{"wallet_nick_name":"Commute"}""").get("uuid").asString
        backend.setChargesPaid(true)
        // The wallet is funded with 1000 cents by an order paid with the card while charges go
        // through; charges are then switched off, so the PayPal payment later in the test is
        // refused.
        call("POST", "orders", bearer, """{"items":[{"wallet_uuid":"$wallet","price":1000}],"payments":[{"card_uuid":"$card","amount":1000}]}""")
        backend.setChargesPaid(false)
        call("DELETE", "v2.0/payment_methods/$card", bearer)
        call("POST", "v2.0/payment_methods", bearer, """{"paypal_account":{"payment_method_nonce":"n-1","email":"rae@example.com"}}""")

        val pay = checkout()
        // Only the funded wallet and the PayPal account are listed; the deleted card is gone.
        assertEquals(listOf("Commute $10.00", "PayPal rae@example.com"), texts(pay.findViewById(R.id.ll_payment_method)))
        // The wallet pays even though charges are now unpaid.
        payWith(pay, "Commute $10.00")
        succeeded(pay)
        val balance = call("GET", "payment_methods", bearer).getAsJsonObject("stored_wallets").getAsJsonArray("wallets")
        // The 1000 cents loaded minus the 250-cent ride leave 750 available, and the order issued
        // one pass.
        assertEquals(750, balance.single().asJsonObject.get("available_amount").asInt)
        assertEquals(1, passes())

        // Puts another ride in the cart for a second checkout, this time paid with PayPal while
        // charges remain unpaid.
        putABusRideInTheCart()
        val again = checkout()
        payWith(again, "PayPal rae@example.com")
        // dialogText() is read once as the failure message and once for the check itself.
        assertTrue(dialogText(), "PayPal is not available" in dialogText())
        // The refused payment still leaves a second order on the backend, but the pass count stays
        // at one.
        assertEquals(2 to 1, orders().size to passes())
    }

    @Test
    fun theRiderPicksAnotherCardFromThePaymentMethodsAndPaysWithIt() {
        addCard()
        call("POST", "v2.0/payment_methods", bearer, """{"card":{"card_number":"5555555555554444",
            "expiration_month":"12","expiration_year":"2030","cvv":"123","nickname":"Home"}}""")
        backend.setChargesPaid(true)
        val pay = checkout()
        tap(pay.findViewById(R.id.btn)) // Change
        // The Change button starts the payment methods screen for a result, and the intent it used
        // is kept so that the result can be routed back.
        val toPick = shadowOf(pay).nextStartedActivityForResult
        val pick = Robolectric.buildActivity(PaymentMethodsActivity::class.java, toPick.intent).setup().get()
        // Waits until the picker lists the Home card, shown by its last four digits and nickname.
        idleUntil(pick) { find(pick.window.decorView, "*4444 Home") != null }
        var row = find(pick.window.decorView, "*4444 Home")!!
        // Climbs from the text view to the enclosing view with id linearLayout, the whole row.
        while (row.id != R.id.linearLayout) row = row.parent as View
        assertTrue(row.isShown && row.width == pick.window.decorView.width && row.height > 0) // the whole row takes the tap
        tap(row)
        // Tapping the row finishes the picker.
        assertTrue(pick.isFinishing)
        // The picker's result code and intent are handed back to the payment screen, matched to
        // the request by the intent that started the picker.
        shadowOf(pay).receiveResult(toPick.intent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        val number = pay.findViewById<TextView>(R.id.tv_card_number)
        // The card number view switches to the chosen card once the result has been handled.
        idleUntil { number.text.endsWith("4444") }
        pay.findViewById<EditText>(R.id.et_payment_cvv).setText("123")
        repeat(2) { tap(pay.findViewById(R.id.btn_place_order)) } // the CVV, then the order
        succeeded(pay)
        val paid = orders().single().getAsJsonArray("payments").single().asJsonObject
        // The order's single payment was charged to the card picked in the list, not to the first
        // card added.
        assertEquals("4444", paid.get("card_last_four").asString)
    }

    @Test
    fun iDealListsTheBanksAndPaysWithTheOneTheRiderTaps() {
        addCard()
        val pay = checkout()
        // The presenter's iDEAL request values, and the banks of the order it created.
        val values = PurchaseRequestValues(emptyList(), null, null, Ideal("", null), null, null, null, 250, null, 0, 0.0, 0.0,
            null, null, null, null, null, null, null, false, null, false, null)
        // The popup is opened on the fragment directly, with a fixed order id and two issuers, so
        // listing the banks needs no backend call.
        val screen = pay.supportFragmentManager.fragments.filterIsInstance<AcceptPaymentFragment>().single()
        screen.showIssuerPopUp("order-1", listOf(Issuer("0031", "ABN AMRO"), Issuer("0021", "Rabobank")), values)
        val banks = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The dialog's list creates its rows asynchronously, and both rows must exist before their
        // texts are read and one is clicked.
        idleUntil { banks.childCount == 2 }
        assertEquals(listOf("ABN AMRO", "Rabobank"), texts(banks))
        // Clicks position 1, the second bank, through the list's own item click path.
        banks.performItemClick(banks.getChildAt(1), 1, banks.getItemIdAtPosition(1))
        // The click stores that issuer's id in the single payment of the values passed to the
        // popup.
        assertEquals("0021", values.makePayment.payments.single().ideal?.issuerId)
    }

    @Test
    fun afterPayingTheSuccessStateShowsAndTheReceiptGivesTheOrderNumber() {
        addCard()
        backend.setChargesPaid(true)
        val pay = checkout()
        payWith(pay, "Work \u2022\u2022\u2022\u2022 1111")
        // succeeded() returns the success view, whose texts are its heading, its message and its
        // button.
        assertEquals(listOf("Thank you!", "Your order was placed.", "My tickets"), texts(succeeded(pay)))
        // Menu -> purchase history -> the order's row -> its receipt.
        val history = Robolectric.buildActivity(OrderHistoryActivity::class.java).setup().get()
        // The history row is found by the order's total of $2.50, and clicking it gives back the
        // intent it starts.
        val toReceipt = clickRow(history, "$2.50")
        assertEquals(ReceiptActivity::class.java.name, toReceipt.component?.className)
        val receipt = Robolectric.buildActivity(ReceiptActivity::class.java, toReceipt).setup().get()
        val number = orders().single().get("reference_number").asString
        // The receipt's order number is the reference_number the backend recorded for the only
        // order.
        assertEquals("Order number $number", receipt.findViewById<TextView>(R.id.orderNumberTextView).text.toString())
    }
}
