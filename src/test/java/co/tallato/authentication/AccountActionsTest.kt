/*
 * Checks the account screen's PIN, deletion and refund flows against the backend. Each test signs
 * a rider in and reaches AuthenticationActivity through its settings row. It then checks the
 * outcome at the backend through direct login attempts, stored state or the messages in its
 * outbox.
 */
package co.tallato.authentication

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.tallato.StandInTest
import co.tallato.payment_methods.PaymentMethodsActivity
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.settings.SettingsActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountActionsTest : StandInTest() {

    /**
     * Taps the settings row with that text and builds the account screen from the intent the tap
     * started.
     */
    private fun open(entry: String): AuthenticationActivity = Robolectric.buildActivity(AuthenticationActivity::class.java,
        clickRow(Robolectric.buildActivity(SettingsActivity::class.java).setup().get(), entry)).setup().get()

    /**
     * Returns only the HTTP status of a direct login; the tests expect 200 when it succeeds and
     * 401 when it is refused.
     */
    private fun login(email: String, password: String) =
        send("POST", "users/login", "Client app", """{"email":"$email","password":"$password"}""").first

    @Test
    fun mismatchedPinsShowThePinMismatchMessageAndSetNoPin() {
        signIn("pin@example.com")
        val auth = open("Manage PIN")
        auth.findViewById<EditText>(R.id.pinEditText).setText("1234")
        auth.findViewById<EditText>(R.id.confirmPinEditText).setText("4321")
        auth.findViewById<View>(R.id.saveButton).performClick()
        val confirm = auth.findViewById<TextInputLayout>(R.id.confirmPinLayout)
        idleUntil { !confirm.error.isNullOrEmpty() }
        assertEquals(auth.getString(R.string.msg_pin_mismatch), confirm.error.toString())
        // A login that uses the PIN as the password is refused, which is how the test sees that no
        // PIN was stored.
        assertEquals(401, login("pin@example.com", "1234"))
    }

    @Test
    fun cancellingKeepsTheAccountAndConfirmingDeactivatesIt() {
        signIn("leaving@example.com")
        val auth = open("Delete account")
        fun answer(button: Int) {
            auth.findViewById<View>(R.id.deleteButton).performClick()
            // Waiting for isShowing skips the dialog that the earlier answer dismissed, which
            // stays the latest dialog until a new one appears.
            idleUntil(auth) { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        }
        answer(DialogInterface.BUTTON_NEGATIVE)
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling kept the account, because the original password still logs in.
        assertEquals(200, login("leaving@example.com", "secret-pass-1"))
        answer(DialogInterface.BUTTON_POSITIVE)
        idleUntil(auth) { auth.findViewById<View>(R.id.deleteButton).visibility == View.GONE }
        assertEquals(View.VISIBLE, auth.findViewById<View>(R.id.deleteAccountSuccessContainer).visibility)
        // After confirming, the same login is refused and the SDK reports no signed-in rider.
        assertEquals(401, login("leaving@example.com", "secret-pass-1"))
        assertFalse(TallatoSDK.isLoggedIn())
    }

    @Test
    fun theRiderPicksTheRefundCardAndTheWalletsMoneyIsRefundedToIt() {
        val bearer = "Bearer " + signIn("refund@example.com")
        // Stores a card with a nickname at the backend and returns its uuid.
        val card = { number: String, nick: String -> call("POST", "v2.0/payment_methods", bearer, """{"card":{"card_number":"$number",
            "expiration_month":"12","expiration_year":"2030","cvv":"123","nickname":"$nick"}}""").get("uuid").asString }
        val work = card("4111111111111111", "Work")
        val home = card("5555555555554444", "Home")
        val wallet = call("POST", "wallet", bearer, """{"wallet_nick_name":"Commute"}""").get("uuid").asString
        // Charges are marked paid only while the order is placed, so the 1000 order into the
        // wallet is paid from the Work card.
        backend.setChargesPaid(true)
        call("POST", "orders", bearer, """{"items":[{"wallet_uuid":"$wallet","price":1000}],"payments":[{"card_uuid":"$work","amount":1000}]}""")
        backend.setChargesPaid(false)
        val auth = open("Delete account")
        val change = auth.findViewById<TextView>(R.id.textViewChangePaymentMethod)
        idleUntil(auth, 2_000) { change.width > 0 }
        assertTrue(change.isShown && change.text.toString() == auth.getString(R.string.change))
        change.performClick()
        // The screen asked for a result, so the picker is built by hand from that intent.
        val toPick = shadowOf(auth).nextStartedActivityForResult
        val pick = Robolectric.buildActivity(PaymentMethodsActivity::class.java, toPick.intent).setup().get()
        idleUntil(pick) { find(pick.window.decorView, "*4444 Home") != null }
        var row = find(pick.window.decorView, "*4444 Home")!!
        // Climbs to the row's root, linearLayout, which the test clicks as a rider's tap would.
        while (row.id != R.id.linearLayout) row = row.parent as View
        assertTrue(row.isShown && row.height > 0)
        row.performClick()
        // Hands the picker's result back to the account screen, which Robolectric does not do on
        // its own.
        shadowOf(auth).receiveResult(toPick.intent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        // The chosen Home card is now shown, not the Work card that paid.
        assertEquals("4444 Home", auth.findViewById<TextView>(R.id.textViewPaymentCardLastFourDigitAndNickName).text.toString())
        auth.findViewById<View>(R.id.deleteButton).performClick()
        idleUntil(auth) { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil(auth) { auth.findViewById<View>(R.id.deleteButton).visibility == View.GONE }
        // single fails unless exactly one refund message went to this rider.
        val refund = backend.outbox().single { it.get("to").asString == "refund@example.com" && it.get("subject").asString == "Refund" }
        // The refund goes to the card that was picked, Home, for the full 1000 paid from Work.
        assertEquals(home to 1000, refund.get("card_uuid").asString to refund.get("amount").asInt)
    }
}
