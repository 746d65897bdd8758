/*
 * Opens the tickets screen against the backend: one test creates a rider, a card and a paid order
 * by direct calls, signs the SDK in and waits for the pass to be listed. The other test opens the
 * screen with a credit deep link that the backend refuses and waits for the error dialog. Both
 * rely on until(), because sign-in, pass loading and the refusal all complete asynchronously.
 */
package co.tallato.use_tickets

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import co.tallato.StandInTest
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)

class UseTicketsJobTest : StandInTest() {

    /**
     * Polls for up to 15 seconds, draining the main looper and sleeping 20 ms between checks; on
     * timeout it just returns, so the next assertion reports the failure.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aSignedInRiderWithAPaidOrderOpensTheTicketsScreen() {
        RuntimeEnvironment.getApplication()
        call("POST", "/users", "Client app", """{"email":"rider@example.com","password":"secret123","first_name":"Rae"}""")
        // The login answer's oauth_token is both the bearer for the setup calls and the token the
        // SDK signs in with.
        val token = call("POST", "/users/login", "Client app", """{"email":"rider@example.com","password":"secret123"}""").get("oauth_token").asString
        val card = call("POST", "/cards", "Bearer $token",
            """{"card_number":"4111111111111111","expiration_month":"12","expiration_year":"2099","cvv2":"123"}""").getAsJsonObject("card").get("uuid").asString
        backend.setChargesPaid(true)
        // The order pays the 250-cent bus ride in full with the card while charges are set to go
        // through.
        call("POST", "/orders", "Bearer $token",
            """{"items":[{"product_uuid":"prd-bus-single-adult","qty":1}],"payments":[{"card_uuid":"$card","amount":250}]}""")

        var signedIn: Any? = null
        // signedIn becomes true on success or holds the error on failure, so a failed login shows
        // its error in the assertion below.
        TallatoSDK.doLogin(token).subscribe({ signedIn = true }, { signedIn = it })
        until { signedIn != null }
        assertEquals(true, signedIn)
        assertTrue(TallatoSDK.isLoggedIn())

        val activity = Robolectric.buildActivity(UseTicketsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<ViewPager>(R.id.swipeToggleViewPager)?.adapter != null)

        // The paid pass is listed in the Available tab once the cloud passes load.
        val list = activity.findViewById<RecyclerView>(R.id.available_tickets_recycler_view)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView creates its row views only when it is laid out, so it is measured and
        // laid out in a phone-sized frame before its texts are read.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter?.itemCount)
        assertTrue(texts(list).toString(), "Bus Single Ride" in texts(list))
    }

    @Test
    fun aCreditLinkTheBackendRefusesEndsInTheErrorDialog() {
        signIn("credit@example.com")
        // The day pass can't be credited: the backend answers 403.
        val link = "https://transit.example/applink/credit?product_id=prd-bus-day-adult&oauth_token=agency-code"
        val activity = Robolectric.buildActivity(UseTicketsActivity::class.java, Intent().putExtra("deepLinkUrl", link)).setup().get()
        // The refusal surfaces as a dialog that shows the app's generic error text.
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertTrue(activity.getString(R.string.popup_error) in texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }
}
