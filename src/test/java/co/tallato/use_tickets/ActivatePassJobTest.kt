/*
 * Activates a bought bus pass from the tickets screen, then checks the result on screen, in a
 * local broadcast, in the analytics log and at the backend. The rider, card and order are created
 * with raw calls, and doLogin then signs the SDK in. until() spins the main looper while
 * background work finishes. Tapping the pass opens V3_Activity, and its confirmation dialog is
 * accepted only after two steps: the SC provider is moved behind the others, and a receiver for
 * TicketActivationEvent is registered.
 */
package co.tallato.use_tickets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import co.tallato.StandInTest
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.V3_Activity
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.Security
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ActivatePassJobTest : StandInTest() {

    /**
     * Security providers are JVM-wide, so the SC provider is removed after each test.
     */
    @After fun removeSpongyCastle() { Security.removeProvider("SC") }

    /**
     * Idles the main looper every 20 ms until done() holds, for at most 15 s. It never fails by
     * itself; the assertions after it catch a timeout.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun tappingAPaidPassActivatesItAndShowsTheVisualPass() {
        // The user is created with "Client app" as the Authorization value; the token comes from
        // the login on the next line.
        call("POST", "/users", "Client app", """{"email":"rider2@example.com","password":"secret123","first_name":"Ray"}""")
        val token = call("POST", "/users/login", "Client app", """{"email":"rider2@example.com","password":"secret123"}""").get("oauth_token").asString
        val card = call("POST", "/cards", "Bearer $token",
            """{"card_number":"4111111111111111","expiration_month":"12","expiration_year":"2099","cvv2":"123"}""").getAsJsonObject("card").get("uuid").asString
        backend.setChargesPaid(true)
        // One single bus ride, paid 250 cents on the card while charges are paid.
        call("POST", "/orders", "Bearer $token",
            """{"items":[{"product_uuid":"prd-bus-single-adult","qty":1}],"payments":[{"card_uuid":"$card","amount":250}]}""")
        var signedIn: Any? = null
        // Success stores true and an error stores the throwable. Either way signedIn is no longer
        // null, so the wait below ends.
        TallatoSDK.doLogin(token).subscribe({ signedIn = true }, { signedIn = it })
        until { signedIn != null }
        val tickets = Robolectric.buildActivity(UseTicketsActivity::class.java).setup().get()
        val list = tickets.findViewById<RecyclerView>(R.id.available_tickets_recycler_view)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        // Lays the list out at full size so its first row exists as a child.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).findViewById<View>(R.id.card).performClick()
        // Runs the work that the tap posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()

        // The tap opens the visual pass, which asks before it spends a ride.
        val opened = shadowOf(tickets).nextStartedActivity
        assertEquals(V3_Activity::class.java.name, opened?.component?.className)
        // The visual pass is built from the intent the tap started; it opens with its overlay
        // visible.
        val v3 = Robolectric.buildActivity(V3_Activity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val splash = v3.findViewById<View>(R.id.relativeLayoutOverlay)
        assertEquals(View.VISIBLE, splash.visibility)
        // The visual pass puts SpongyCastle first; the JVM's (not Android's) trust store can't load through it.
        Security.getProvider("SC")?.let { Security.removeProvider("SC"); Security.addProvider(it) }
        var outcome: Intent? = null
        // The receiver is registered before the confirmation, so the activation event cannot go
        // out before anyone listens.
        LocalBroadcastManager.getInstance(v3).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { outcome = intent }
        }, IntentFilter("TicketActivationEvent"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { outcome != null }

        // The app saved the answer and reports success; the stand-in spent the ride.
        assertEquals(outcome?.getStringExtra("errorMessage"), "success", outcome?.getStringExtra("status"))
        // The activation reaches the analytics platform the configuration names.
        val logged = FirebaseAnalytics.getInstance(v3).loggedEvents.last { it.name == "activate_pass" }
        assertEquals("success", logged.params.getString("status"))
        // The backend holds one active pass, with its ride spent: uses_count is 1.
        val active = call("GET", "/v4.0/passes?status=active", "Bearer $token", null).getAsJsonArray("passes")
        assertEquals(1, active.size())
        assertEquals(1, active[0].asJsonObject.get("uses_count").asInt)
        // The active pass shows once the splash has gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(v3.isFinishing)
        assertEquals(View.GONE, splash.visibility)
        // The label is upper-cased before comparison, so the case it is displayed in does not
        // matter.
        assertEquals("BUS SINGLE RIDE", v3.findViewById<TextView>(R.id.textViewLabel).text.toString().uppercase())
    }
}
