/*
 * Tests loading money into a stored wallet from the payment methods screen. Before each test, a
 * fresh rider is signed in with one card, Work, and one empty wallet, Commute. After each test,
 * the backend's charges go back to declined, so a test that wants a paid load calls
 * setChargesPaid(true) itself. The reload tab is reached through openLoadMoneyScreen and then
 * openLoadMoney, and amounts are picked with tap. Results are checked on screen, in dialogs, and
 * at the backend through balance and orders. Two tests check the amount filter, and the last one
 * saves an autoload on the second tab.
 */
package co.tallato.payment_methods

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import co.tallato.StandInTest
import co.tallato.autoload.AutoloadFragment
import co.tallato.sam.R
import co.tallato.shopping_cart.AcceptPaymentFragment
import co.tallato.shopping_cart.AmountValidator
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

/** Payment methods -> a wallet's "load money" -> the reload tab pays for the load with the rider's card. */
@RunWith(RobolectricTestRunner::class)
class LoadMoneyJobTest : StandInTest() {

    private lateinit var bearer: String

    @Before fun signInWithACardAndAnEmptyWallet() {
        // System.nanoTime gives each test its own address, so wallets and orders from another test
        // never reach the single() calls in balance and orders.
        bearer = "Bearer " + signIn("rider${System.nanoTime()}@example.com")
        call("POST", "v2.0/payment_methods", bearer, """{"card":{"card_number":"4111111111111111",
            "expiration_month":"12","expiration_year":"2030","cvv":"123","nickname":"Work"}}""")
        call("POST", "wallet", bearer, """{"wallet_nick_name":"Commute"}""")
    }

    /**
     * Runs even when a test fails, so paid charges from one test do not carry into the next.
     */
    @After fun backToUnpaidCharges() = backend.setChargesPaid(false)

    /**
     * The amount is in cents, so a $10.00 load reads as 1000. single() fails the test unless the
     * rider has exactly one wallet.
     */
    private fun balance() = call("GET", "payment_methods", bearer).getAsJsonObject("stored_wallets")
        .getAsJsonArray("wallets").single().asJsonObject.get("available_amount").asInt

    private fun orders() = call("GET", "v4.0/orders", bearer).getAsJsonArray("orders").map { it.asJsonObject }

    /** Payment methods -> the wallet row's "load money". */
    private fun openLoadMoneyScreen(): LoadMoneyWalletActivity {
        val methods = Robolectric.buildActivity(PaymentMethodsActivity::class.java).setup().get()
        // clickRow returns the intent the wallet row started, and the test builds that screen
        // itself.
        val toLoad = clickRow(methods, methods.getString(R.string.payment_load_money))
        assertEquals(LoadMoneyWalletActivity::class.java.name, toLoad.component?.className)
        return Robolectric.buildActivity(LoadMoneyWalletActivity::class.java, toLoad).setup().get()
    }

    /** The reload tab, once it lists the wallet's load values and the card. */
    private fun openLoadMoney(): View {
        val load = openLoadMoneyScreen()
        // singleOrNull stays null until the pager has created the AcceptPaymentFragment, so tab()
        // can be called safely inside the wait below.
        fun tab() = load.supportFragmentManager.fragments.filterIsInstance<AcceptPaymentFragment>().singleOrNull()?.view
        // The tab counts as ready once it lists the $10.00 value and the Work card's row, which
        // ends in 1111.
        idleUntil(load) { tab()?.let { find(it, "$10.00") != null && find(it, "Work \u2022\u2022\u2022\u2022 1111") != null } == true }
        return tab()!!
    }

    /** A tap, then the main thread's pass that lets the screen's buttons take the next one. */
    private fun tap(v: View) = v.performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun loadTenDollars(reload: View) {
        // Picks the $10.00 value and types the card's CVV before the order is placed.
        tap(find(reload, "$10.00")!!)
        reload.findViewById<EditText>(R.id.et_payment_cvv).setText("123")
        repeat(2) { tap(reload.findViewById(R.id.btn_place_order)) } // the CVV, then the order
    }

    private fun dialogText(): String {
        // Waits for a dialog that is showing, then returns its texts as one string, used both for
        // contains checks and as the failure message.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return texts(ShadowDialog.getLatestDialog().window!!.decorView).toString()
    }

    @Test
    fun aPaidLoadRaisesTheWalletsBalance() {
        // Charges succeed for this test only, because @After sets them back to declined.
        backend.setChargesPaid(true)
        val reload = openLoadMoney()
        val brands = reload.findViewById<ViewGroup>(R.id.acceptedPaymentsImages)
        idleUntil { brands.childCount > 0 } // the accepted brands under their heading
        assertTrue(brands.childCount > 0)
        loadTenDollars(reload)
        val done = reload.findViewById<View>(R.id.linearLayoutOrderSuccessful)
        idleUntil { done.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, done.visibility)
        // 1000 cents is the $10.00 just loaded.
        assertEquals(1000, balance())
    }

    @Test
    fun anAmountOutOfLimitsIsRefusedBeforeAnyRequestAndADeclinedLoadShowsTheRefusal() {
        val reload = openLoadMoney()
        tap(reload.findViewById(R.id.buttonOtherAmount))
        val other = reload.findViewById<EditText>(R.id.editTextReloadAmount)
        other.setText("500") // dollars, above the wallet's $200.00
        // The filter refuses the whole 500, so the field stays empty.
        assertEquals("", other.text.toString())
        tap(reload.findViewById(R.id.buttonDoneAmount))
        tap(reload.findViewById(R.id.btn_place_order))
        // With no valid amount, placing the order shows the wallet's limits instead of sending an
        // order, which is why orders() is still empty below.
        assertTrue(dialogText(), "From $5.00 to $200.00" in dialogText())
        assertEquals(0, orders().size)

        ShadowDialog.getLatestDialog().dismiss()
        // Charges are declined by default here, so the same $10.00 load now goes as far as an
        // order that stays unpaid.
        loadTenDollars(reload)
        idleUntil { "Payment declined" in dialogText() }
        assertTrue(dialogText(), "Payment declined" in dialogText())
        // The expected result is one order, still unpaid, and a balance that stays at 0.
        assertEquals("unpaid" to 0, orders().single().get("status").asString to balance())
    }

    @Test
    fun aDigitTypedBeforeTheAmountIsCheckedWhereItGoes() {
        val reload = openLoadMoney()
        tap(reload.findViewById(R.id.buttonOtherAmount))
        val other = reload.findViewById<EditText>(R.id.editTextReloadAmount)
        other.setText("50")
        other.text.insert(0, "1") // $150, within the wallet's $200.00
        assertEquals("150", other.text.toString())
        other.text.insert(0, "1") // $1150, above it
        // The refused insert leaves the earlier 150 exactly as it was.
        assertEquals("150", other.text.toString())
    }

    @Test
    fun aFilterGivenTheWalletsLowerLimitTakesAnAmountDigitByDigit() {
        // The wallet's limits in dollars, $5 to $200: "1" on the way to $15 is below the lower one.
        val amount = EditText(RuntimeEnvironment.getApplication()).apply { filters = arrayOf(AmountValidator(5, 200)) }
        amount.append("1")
        amount.append("5")
        // "1" was kept even though it is below 5, because further digits can still bring the
        // amount into the range.
        assertEquals("15", amount.text.toString())
        amount.append("0") // $150
        amount.append("0") // $1500, above the upper one
        assertEquals("150", amount.text.toString())
    }

    @Test
    fun theAutoloadTabSavesTheWalletsFirstAutoloadWithTheCardPicked() {
        // A second card, Home, whose uuid the saved autoload must carry instead of Work's.
        val home = call("POST", "v2.0/payment_methods", bearer, """{"card":{"card_number":"5555555555554444",
            "expiration_month":"12","expiration_year":"2031","cvv":"123","nickname":"Home"}}""").get("uuid").asString
        val load = openLoadMoneyScreen()
        // Page 1 of the view pager is the autoload tab.
        load.viewPager.currentItem = 1
        fun tab() = load.supportFragmentManager.fragments.filterIsInstance<AutoloadFragment>().singleOrNull()?.view
        // The wallet has no autoload yet: the tab says so once the stand-in has answered.
        idleUntil(load) { tab()?.findViewById<View>(R.id.currentAutoloadGroup)?.visibility == View.GONE && tab()!!.findViewById<View>(R.id.saveAutoloadButton).isShown }
        val save = tab()!!.findViewById<Button>(R.id.saveAutoloadButton)
        assertEquals(load.getString(R.string.autoload_save_autoload), save.text.toString())
        assertTrue(save.isShown && save.height > 0)
        listOf(R.id.amountRadioGroup, R.id.balanceRadioGroup).forEach { tap(tab()!!.findViewById<RadioGroup>(it).getChildAt(0)) } // $10.00 below $5.00
        idleUntil(load) { save.isEnabled } // and the card is chosen
        // Payment method -> Home: Home takes Work's place.
        tap(tab()!!.findViewById(R.id.buttonPaymentOption))
        // The card picker is started for a result, and its answer is handed back below with
        // receiveResult.
        val toMethods = shadowOf(load).nextStartedActivityForResult.intent
        val methods = Robolectric.buildActivity(PaymentMethodsActivity::class.java, toMethods).setup().get()
        idleUntil(methods) { find(methods.window.decorView, "*4444 Home") != null }
        var row = find(methods.window.decorView, "*4444 Home")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // Delivers the picker's result code and intent to the load screen, as a return from the
        // picker would.
        shadowOf(load).receiveResult(toMethods, shadowOf(methods).resultCode, shadowOf(methods).resultIntent)
        idleUntil(load) { tab()!!.findViewById<TextView>(R.id.textViewFirstCardLabel).text.toString() == "Home" }
        tap(save)
        // The button's label switching to update shows that the tab now holds a saved autoload.
        idleUntil(load) { save.text.toString() == load.getString(R.string.autoload_update) }
        // The tab now shows the autoload it holds.
        val current = tab()!!.findViewById<TextView>(R.id.currentAutoloadValueTextView)
        assertEquals("Load $10.00 when the balance falls below $5.00", current.text.toString())
        assertTrue(current.isShown && current.height > 0)
        val wallet = call("GET", "payment_methods", bearer).getAsJsonObject("stored_wallets").getAsJsonArray("wallets").single().asJsonObject
        val autoload = call("GET", "wallet_autoload?wallet_uuid=" + wallet.get("uuid").asString, bearer)
        // Amounts are in cents: 1000 is the $10.00 load and 500 is the $5.00 threshold. card_uuid
        // must be Home's uuid, not Work's.
        assertEquals(Triple(1000, 500, home), Triple(autoload.get("amount").asInt, autoload.get("threshold_amount").asInt, autoload.get("card_uuid").asString))
        // Load wallet again -> Autoload: the autoload shows its own card, Home, not the first card, and the accepted brands.
        val again = openLoadMoneyScreen()
        again.viewPager.currentItem = 1
        fun reopened() = again.supportFragmentManager.fragments.filterIsInstance<AutoloadFragment>().singleOrNull()?.view
        fun label() = reopened()?.findViewById<TextView>(R.id.textViewFirstCardLabel)?.text.toString()
        fun brands() = reopened()?.findViewById<ViewGroup>(R.id.imageViewStrip)?.childCount ?: 0
        idleUntil(again) { reopened()?.findViewById<View>(R.id.currentAutoloadGroup)?.visibility == View.VISIBLE && label() != "" && brands() > 0 }
        assertEquals("Home" to true, label() to (brands() > 0))
    }
}
