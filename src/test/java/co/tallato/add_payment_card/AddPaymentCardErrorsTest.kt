package co.tallato.add_payment_card

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.stub.backend.BackendStandIn
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AddPaymentCardErrorsTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun pointTheAppAtTheStandIn() {
            backend = BackendStandIn.start(0)
            System.setProperty("tallato.backend.url", backend.url())
        }

        @AfterClass @JvmStatic
        fun stopTheStandIn() {
            System.clearProperty("tallato.backend.url")
            backend.stop()
        }
    }

    private fun call(method: String, path: String, auth: String, body: String? = null): JsonObject {
        val c = URL(backend.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", auth)
        c.setRequestProperty("Content-Type", "application/json")
        if (body != null) c.doOutput = true
        body?.let { b -> c.outputStream.use { it.write(b.toByteArray()) } }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        assertTrue("$path -> ${c.responseCode} $text", c.responseCode < 400)
        return JsonParser.parseString(text).asJsonObject.getAsJsonObject("data")
    }

    private fun signIn(email: String): String {
        val login = """{"email":"$email","password":"secret-pass-1"}"""
        call("POST", "users", "Client app", login)
        val token = call("POST", "users/login", "Client app", login).get("oauth_token").asString
        assertTrue(TallatoSDK.SDKUtility.setAuthToken(RuntimeEnvironment.getApplication(), token))
        return token
    }

    private fun storedCards(token: String) = call("GET", "payment_methods", "Bearer $token").getAsJsonArray("cards")

    private fun idleUntil(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the form, fills it (card fields as given, the billing fields valid) and taps Save. */
    private fun submit(card: String, expiration: String, cvv: String): Activity {
        val form = Robolectric.buildActivity(AddPaymentCardActivity::class.java).setup().get()
        mapOf(R.id.editTextCard to card, R.id.editTextExpiration to expiration, R.id.editTextCVV to cvv,
            R.id.editTextFirstName to "Rae", R.id.editTextLastName to "Rider", R.id.editTextAddress to "1 Main St",
            R.id.editTextCity to "Springfield", R.id.editTextEmail to "rider@example.com",
            R.id.editTextZipCode to "62701", R.id.editTextLabel to "Work")
            .forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.findViewById<Button>(R.id.buttonSave).performClick()
        return form
    }

    private fun Activity.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun theFormRefusesABadNumberAnExpiredDateAndAShortCvvAndSendsNothing() {
        val token = signIn("typo@example.com")
        // Luhn fails on the last digit; 01/20 is past; a Visa needs three CVV digits.
        val form = submit("4111111111111112", "0120", "12")
        // The stand-in refuses such cards too, so a request that slipped out would end in its error dialog.
        idleUntil(2_000) { ShadowDialog.getLatestDialog() != null || form.isFinishing }
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(form.getString(R.string.payment_card_number_error), form.error(R.id.textInputLayoutCard))
        assertEquals(form.getString(R.string.payment_card_expiration_error), form.error(R.id.textInputLayoutExpiration))
        assertEquals(form.getString(R.string.payment_card_cvv_error), form.error(R.id.textInputLayoutCVV))
        assertNull(form.error(R.id.textInputLayoutFirstName))
        assertNull(form.error(R.id.textInputLayoutZipPostal))
        assertFalse(form.isFinishing)
        assertEquals(0, storedCards(token).size())
    }

    @Test
    fun aCardTheBackendAlreadyHoldsIsRefusedWithItsMessageAndTheFormStaysOpen() {
        val token = signIn("twice@example.com")
        call("POST", "v2.0/payment_methods", "Bearer $token",
            """{"card":{"card_number":"4111111111111111","expiration_month":"12","expiration_year":"30","cvv":"123"}}""")
        val form = submit("4111111111111111", "1230", "123")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog != null && dialog.isShowing)
        assertEquals("This card is already saved", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(form.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(form).resultCode)
        assertEquals(1, storedCards(token).size())
    }
}
