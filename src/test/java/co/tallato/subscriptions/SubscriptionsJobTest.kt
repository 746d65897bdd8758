/*
 * Tests the subscription list reached from the More menu. Each test signs a rider in, adds a card,
 * and places monthly rail orders with create_subscription while charges are paid. It then opens
 * the list and taps Unsubscribe. Listed subscriptions are counted by their Unsubscribe labels and
 * compared with the backend's subscribed_pass_list. open() rebuilds the whole path on every call:
 * the navigation entry, MenuActivity, the Subscriptions row and ListSubscriptionsActivity. As a
 * result, each opening loads its list afresh.
 */
package co.tallato.subscriptions

import android.app.Activity
import android.view.View
import co.tallato.StandInTest
import co.tallato.AssetParser
import co.tallato.menu.MenuActivity
import co.tallato.sam.R
import co.tallato.shared.ActionUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SubscriptionsJobTest : StandInTest() {

    /**
     * Charges go back to unpaid after each test, whatever the test set them to.
     */
    @After fun backToUnpaidCharges() = backend.setChargesPaid(false)

    /** More menu (from its navigation entry) -> Subscriptions. */
    private fun open(): Activity {
        // Takes the first navigation entry whose action screen is "more_menu"; first throws if no
        // entry has it.
        val entry = AssetParser(RuntimeEnvironment.getApplication()).loadNavigationMenuItems(null)!!.first { it.action.screen == "more_menu" }
        // ActionUtil builds the menu's intent from that entry, using a bare, unstarted Activity as
        // the context.
        val menu = Robolectric.buildActivity(MenuActivity::class.java,
            ActionUtil.getActivityIntent(Robolectric.buildActivity(Activity::class.java).get(), entry, true)).setup().get()
        // clickRow taps the Subscriptions row and returns the intent it started.
        val intent = clickRow(menu, "Subscriptions")
        return Robolectric.buildActivity(ListSubscriptionsActivity::class.java, intent).setup().get()
    }

    /**
     * Each listed subscription carries one Unsubscribe label, so counting that text counts the
     * subscriptions on screen.
     */
    private fun shown(screen: Activity) = texts(screen.window.decorView).count { it == screen.getString(R.string.subscription_unsubscribe) }

    @Test
    fun unsubscribingCancelsAtTheBackendSoReopeningListsOneFewer() {
        val token = signIn("subscriber@example.com")
        val card = call("POST", "v2.0/payment_methods", "Bearer $token",
            """{"card":{"card_number":"4111111111111111","expiration_month":"12","expiration_year":"2030","cvv":"123"}}""").get("uuid").asString
        backend.setChargesPaid(true)
        // Two orders give two subscriptions, so one remains after a single unsubscribe.
        repeat(2) {
            call("POST", "orders", "Bearer $token", """{"items":[{"product_uuid":"prd-rail-month-adult","qty":1,"create_subscription":true}],
                "payment_type":"card","payments":[{"card_uuid":"$card"}]}""")
        }
        val list = open()
        idleUntil(list) { shown(list) == 2 }
        // Clicks the first Unsubscribe label found in the window.
        find(list.window.decorView, list.getString(R.string.subscription_unsubscribe))!!.performClick()
        idleUntil(list) { shown(list) == 1 }
        // The backend agrees: one subscription is left.
        assertEquals(1, call("GET", "subscriptions", "Bearer $token").getAsJsonArray("subscribed_pass_list").size())
        // A new list, loaded afresh from the backend, also shows one.
        val again = open()
        idleUntil(again) { shown(again) == 1 }
        assertEquals(1, shown(again))
    }

    @Test
    fun unsubscribingOneCancelledElsewhereShowsTheRefusalAndTheListAgain() {
        val token = signIn("cancelled-elsewhere@example.com")
        val card = call("POST", "v2.0/payment_methods", "Bearer $token",
            """{"card":{"card_number":"4111111111111111","expiration_month":"12","expiration_year":"2030","cvv":"123"}}""").get("uuid").asString
        backend.setChargesPaid(true)
        call("POST", "orders", "Bearer $token", """{"items":[{"product_uuid":"prd-rail-month-adult","qty":1,"create_subscription":true}],
            "payment_type":"card","payments":[{"card_uuid":"$card"}]}""")
        val list = open()
        idleUntil(list) { shown(list) == 1 }
        // The rider cancels it on another device while the list is open.
        val uuid = call("GET", "subscriptions", "Bearer $token").getAsJsonArray("subscribed_pass_list")[0].asJsonObject["subscription_uuid"].asString
        call("PUT", "subscriptions/$uuid", "Bearer $token", """{"create_subscription":false}""")
        // The tap now targets a subscription that is already cancelled.
        find(list.window.decorView, list.getString(R.string.subscription_unsubscribe))!!.performClick()
        // The refusal arrives as a dialog.
        idleUntil(list) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        // The list stays on screen behind the dialog.
        assertTrue(list.findViewById<View>(R.id.subscriptionsRecyclerView).isShown)
    }
}
