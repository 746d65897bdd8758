package co.tallato.subscriptions

import android.app.Activity
import android.content.Intent
import co.tallato.StandInTest
import co.tallato.sam.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SubscriptionsJobTest : StandInTest() {

    @After fun backToUnpaidCharges() = backend.setChargesPaid(false)

    private fun open(): Activity {
        // The intent the menu's "subscriptions" item starts.
        val intent = Intent(RuntimeEnvironment.getApplication(), ListSubscriptionsActivity::class.java).putExtra("title", "Subscriptions")
        return Robolectric.buildActivity(ListSubscriptionsActivity::class.java, intent).setup().get()
    }

    private fun shown(screen: Activity) = texts(screen.window.decorView).count { it == screen.getString(R.string.subscription_unsubscribe) }

    @Test
    fun unsubscribingCancelsAtTheBackendSoReopeningListsOneFewer() {
        val token = signIn("subscriber@example.com")
        val card = call("POST", "v2.0/payment_methods", "Bearer $token",
            """{"card":{"card_number":"4111111111111111","expiration_month":"12","expiration_year":"2030","cvv":"123"}}""").get("uuid").asString
        backend.setChargesPaid(true)
        repeat(2) {
            call("POST", "orders", "Bearer $token", """{"items":[{"product_uuid":"prd-rail-month-adult","qty":1,"create_subscription":true}],
                "payment_type":"card","payments":[{"card_uuid":"$card"}]}""")
        }
        val list = open()
        idleUntil(list) { shown(list) == 2 }
        find(list.window.decorView, list.getString(R.string.subscription_unsubscribe))!!.performClick()
        idleUntil(list) { shown(list) == 1 }
        assertEquals(1, call("GET", "subscriptions", "Bearer $token").getAsJsonArray("subscribed_pass_list").size())
        val again = open()
        idleUntil(again) { shown(again) == 1 }
        assertEquals(1, shown(again))
    }
}
