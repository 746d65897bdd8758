/*
 * Drives the add-card form and the payment methods list against the backend and checks both what
 * the screen shows and what the backend ends up storing. storedCards and storeCard call the
 * backend directly with the rider's bearer token, so the assertions do not depend on the app's own
 * view of the cards.
 */
package co.tallato.add_payment_card

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.tallato.StandInTest
import co.tallato.payment_methods.PaymentMethodsActivity
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddPaymentCardErrorsTest : StandInTest() {

    private fun storedCards(token: String) = call("GET", "payment_methods", "Bearer $token").getAsJsonArray("cards")
    /**
     * Stores a card directly, with a fixed valid expiry and CVV, to set up state before a screen
     * opens.
     */
    private fun storeCard(token: String, number: String) = call("POST", "v2.0/payment_methods", "Bearer $token",
        """{"card":{"card_number":"$number","expiration_month":"12","expiration_year":"30","cvv":"123"}}""")

    private fun submit(card: String, expiration: String, cvv: String): Activity {
        val form = Robolectric.buildActivity(AddPaymentCardActivity::class.java).setup().get()
        // Every other field gets a plausible value, so only the card number, expiry and CVV under
        // test can raise an error.
        mapOf(R.id.editTextCard to card, R.id.editTextExpiration to expiration, R.id.editTextCVV to cvv,
            R.id.editTextFirstName to "Rae", R.id.editTextLastName to "Rider", R.id.editTextAddress to "1 Main St",
            R.id.editTextCity to "Springfield", R.id.editTextEmail to "rider@example.com",
            R.id.editTextZipCode to "62701", R.id.editTextLabel to "Work")
            .forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.findViewById<Button>(R.id.buttonSave).performClick()
        return form
    }

    /**
     * The error text of a TextInputLayout, or null when it shows none.
     */
    private fun Activity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun theFormRefusesABadNumberAnExpiredDateAndAShortCvvAndSendsNothing() {
        val token = signIn("typo@example.com")
        // The number fails the Luhn check: ending in 1 its checksum would be 30, a multiple of 10,
        // but the final 2 makes it 31.
        val form = submit("4111111111111112", "0120", "12") // bad Luhn, past date, a Visa CVV has 3 digits
        // The stand-in refuses such cards too, so a request that slipped out would end in its error dialog.
        idleUntil(ms = 2_000) { ShadowDialog.getLatestDialog() != null || form.isFinishing }
        // No dialog within two seconds is taken as proof that no request went out.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(form.getString(R.string.payment_card_number_error), form.error(R.id.textInputLayoutCard))
        // The rider sees the refusal under the card number.
        val refusal = form.getString(R.string.payment_card_number_error)
        // The error text is set at once but has no height until layout, so the test waits for that
        // before checking that it is shown.
        idleUntil(form, 2_000) { (find(form.window.decorView, refusal)?.height ?: 0) > 0 }
        assertTrue(find(form.window.decorView, refusal)!!.isShown)
        assertEquals(form.getString(R.string.payment_card_expiration_error), form.error(R.id.textInputLayoutExpiration))
        assertEquals(form.getString(R.string.payment_card_cvv_error), form.error(R.id.textInputLayoutCVV))
        assertNull(form.error(R.id.textInputLayoutFirstName))
        assertFalse(form.isFinishing)
        // The backend itself holds no card for this rider.
        assertEquals(0, storedCards(token).size())
    }

    @Test
    fun aCardTheBackendAlreadyHoldsIsRefusedWithItsMessageAndTheFormStaysOpen() {
        val token = signIn("twice@example.com")
        storeCard(token, "4111111111111111")
        val form = submit("4111111111111111", "1230", "123")
        // The dialog shows the backend's refusal text as it came, so the form passes the server's
        // message through.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("This card is already saved", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(form.isFinishing)
        // Still one card, so the duplicate was not stored.
        assertEquals(1, storedCards(token).size())
    }

    @Test
    fun aRiderRemovesOneOfTwoCardsAfterConfirmingAndTheListReloadsWithoutIt() {
        val token = signIn("tidy@example.com")
        listOf("4111111111111111", "5555555555554444").forEach { storeCard(token, it) }
        val methods = Robolectric.buildActivity(PaymentMethodsActivity::class.java).setup().get()
        val list = methods.findViewById<RecyclerView>(R.id.recyclerViewPayments)
        // Lays the list out on each call so that rows get bound, then keys each row by its
        // last-four text and skips rows without that text.
        fun rows(): Map<String, View> = list.run { measure(1080, 1920); layout(0, 0, 1080, 1920)
            (0 until childCount).map { getChildAt(it) }.mapNotNull { r -> r.findViewById<TextView>(R.id.textViewLastFour)?.let { it.text.toString() to r } }.toMap() }
        idleUntil { rows().size == 2 }
        // Deletes the first card's row, then confirms in the dialog that the click opened.
        rows().entries.single { it.key.startsWith("*1111") }.value.findViewById<View>(R.id.imageViewDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { rows().size == 1 }
        // Only the other card's row remains in the list.
        assertEquals(listOf("*4444 Mastercard 4444"), rows().keys.toList())
        // The backend confirms the removal on its side too.
        assertEquals("4444", storedCards(token).single().asJsonObject.get("last_four").asString)
        // 103 is the result code the screen must have set after the removal.
        assertEquals(103, shadowOf(methods).resultCode)
    }
}
