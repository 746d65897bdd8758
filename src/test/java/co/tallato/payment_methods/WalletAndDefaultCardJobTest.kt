/*
 * Covers choosing defaults and adding a wallet from the payment methods screen. The default tests
 * put cards and wallets at the backend first, switch the screen into change mode with
 * changeDefaultPaymentButton, tap rows, and save with the same button, whose label moves between
 * change and save. The backend's is_default flags decide the result. The wallet test goes through
 * the method chooser to AddWalletActivity and hands results back down the chain as the system
 * would.
 */
package co.tallato.payment_methods

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.tallato.StandInTest
import co.tallato.addPaymentMethods.AddPaymentMethodsActivity
import co.tallato.add_wallet.AddWalletActivity
import co.tallato.sam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletAndDefaultCardJobTest : StandInTest() {

    /**
     * Posts a card with a fixed expiry and CVV and returns the uuid from the response's card
     * object.
     */
    private fun addCard(token: String, number: String, nickname: String) = call("POST", "v2.0/payment_methods", "Bearer $token",
        """{"card":{"card_number":"$number","expiration_month":"12","expiration_year":"2030","cvv":"123","nickname":"$nickname"}}""")
        .getAsJsonObject("card").get("uuid").asString

    @Test
    fun theRiderMakesAnotherCardTheDefaultAtTheBackend() {
        val token = signIn("default@example.com")
        addCard(token, "4111111111111111", "Work")
        val home = addCard(token, "5555555555554444", "Home")
        val methods = Robolectric.buildActivity(PaymentMethodsActivity::class.java).setup().get()
        val change = methods.findViewById<Button>(R.id.changeDefaultPaymentButton)
        // Waits for the change button, then for the headings, before checking that both are on
        // screen.
        idleUntil(methods) { change.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, change.visibility)
        idleUntil(methods) { find(methods.window.decorView, methods.getString(R.string.payment_other_payment_methods)) != null }
        // Both the default heading and the other-methods heading must be shown, not only present.
        assertTrue(listOf(R.string.payment_default_payment_method, R.string.payment_other_payment_methods).all { find(methods.window.decorView, methods.getString(it))?.isShown == true })
        change.performClick()
        idleUntil(methods) { find(methods.window.decorView, "*4444 Home") != null }
        val list = methods.findViewById<RecyclerView>(R.id.recyclerViewPayments)
        // linearLayout is the row's click target inside the item found by its text.
        val homeRow = (0 until list.childCount).map { list.getChildAt(it) }.single { "*4444 Home" in texts(it) }.findViewById<View>(R.id.linearLayout)
        assertTrue(homeRow.isShown && homeRow.width == methods.window.decorView.width && homeRow.height > 0) // the whole row takes the tap
        homeRow.performClick()
        // Picking a row turns the button into the save action without saving yet.
        assertEquals(methods.getString(R.string.payment_default_payment_method_save), change.text.toString())
        change.performClick()
        // The label returning to change marks the save as done.
        idleUntil(methods) { change.text.toString() == methods.getString(R.string.payment_default_payment_method_change) }
        val cards = call("GET", "payment_methods", "Bearer $token").getAsJsonArray("cards").map { it.asJsonObject }
        // Exactly one card is default afterwards, and it is Home.
        assertEquals(listOf(home), cards.filter { it.get("is_default").asBoolean }.map { it.get("uuid").asString })
    }

    @Test
    fun theLastOfTwoWalletsTappedBecomesTheDefault() {
        val token = signIn("wallets@example.com")
        addCard(token, "4111111111111111", "Work")
        // Wallet uuids in creation order: index 1 is Commute.
        val wallets = listOf("Travel", "Commute").map { call("POST", "wallet", "Bearer $token", """{"nick_name":"$it"}""").get("uuid").asString }
        val methods = Robolectric.buildActivity(PaymentMethodsActivity::class.java).setup().get()
        val change = methods.findViewById<Button>(R.id.changeDefaultPaymentButton)
        idleUntil(methods) { change.visibility == View.VISIBLE }
        change.performClick()
        val list = methods.findViewById<RecyclerView>(R.id.recyclerViewPayments)
        // Null while the row is not among the views the list holds, so callers wait for it.
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }.singleOrNull { name in texts(it) }?.findViewById<View>(R.id.linearLayout)
        idleUntil(methods) { row("Commute") != null }
        // Travel is tapped first; the test expects only the later tap on Commute to stick.
        row("Travel")!!.performClick()
        list.scrollToPosition(list.adapter!!.itemCount - 1) // the default's header grows above the list
        // Scrolling rebinds rows, so the Commute row is looked up again before the tap.
        idleUntil(methods) { row("Commute") != null }
        row("Commute")!!.performClick()
        change.performClick()
        idleUntil(methods) { change.text.toString() == methods.getString(R.string.payment_default_payment_method_change) }
        val stored = call("GET", "payment_methods", "Bearer $token").getAsJsonObject("stored_wallets").getAsJsonArray("wallets").map { it.asJsonObject }
        // Only Commute, the last wallet tapped, ends up default.
        assertEquals(listOf(wallets[1]), stored.filter { it.get("is_default").asBoolean }.map { it.get("uuid").asString })
    }

    @Test
    fun theRiderAddsAWalletFromThePaymentMethodsAndSeesItListedWithItsBalance() {
        val token = signIn("wallet@example.com")
        val methods = Robolectric.buildActivity(PaymentMethodsActivity::class.java).setup().get()
        val add = methods.findViewById<Button>(R.id.addPaymentMethodButton)
        idleUntil(methods) { add.visibility == View.VISIBLE }
        add.performClick()
        val toChooser = shadowOf(methods).nextStartedActivityForResult
        val chooser = Robolectric.buildActivity(AddPaymentMethodsActivity::class.java, toChooser.intent).setup().get()
        val toWallet = clickRow(chooser, chooser.getString(R.string.screen_title_add_wallet))
        assertEquals(AddWalletActivity::class.java.name, toWallet.component?.className)
        val form = Robolectric.buildActivity(AddWalletActivity::class.java, toWallet).setup().get()
        val nickname = form.findViewById<EditText>(R.id.editTextWalletNickName)
        // Waits for the nickname field to be laid out before its width is checked.
        idleUntil(form, 2_000) { nickname.width > 0 }
        assertTrue(nickname.isShown && nickname.width > form.window.decorView.width / 2) // across the screen, above the button
        nickname.setText("Travel fund")
        form.findViewById<Button>(R.id.buttonCreateWallet).performClick()
        // Finishing means the wallet was created.
        idleUntil { form.isFinishing }
        val wallets = call("GET", "payment_methods", "Bearer $token").getAsJsonObject("stored_wallets").getAsJsonArray("wallets")
        assertEquals("Travel fund", wallets.single().asJsonObject.get("nick_name").asString)
        // The chooser closes on the wallet screen's result and the payment methods list reloads.
        shadowOf(chooser).receiveResult(toWallet, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        assertTrue(chooser.isFinishing)
        shadowOf(methods).receiveResult(toChooser.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        // A new wallet starts at $0.00; its amount appearing means the list has reloaded.
        idleUntil(methods) { texts(methods.window.decorView).any { "$0.00" in it } }
        val shown = texts(methods.window.decorView)
        // payments_available formatted with $0.00 must appear as one of the shown texts, next to
        // the nickname.
        assertTrue(shown.toString(), "Travel fund" in shown && methods.getString(R.string.payments_available, "$0.00") in shown)
    }
}
