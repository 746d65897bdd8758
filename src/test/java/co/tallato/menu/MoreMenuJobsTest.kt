/*
 * Opens the more menu the way its navigation entry does and checks the screens its entries start,
 * mostly against the test backend. openMoreMenu builds the menu's intent from the navigation
 * asset. open<T> clicks a named row, checks the started class and builds that activity. Each test
 * then waits for the screen's data before asserting on its text.
 */
package co.tallato.menu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import co.tallato.AssetParser
import co.tallato.StandInTest
import co.tallato.acknowledgements.AcknowledgementsActivity
import co.tallato.fare_capping.FareCappingActivity
import co.tallato.formly.adapter.FormlyAdapter
import co.tallato.manage.unattach_passes.UnattachedPassesActivity
import co.tallato.nativeappsupport.NativeAppSupportActivity
import co.tallato.notification_settings.NotificationSettingsActivity
import co.tallato.sam.R
import co.tallato.schedules.SchedulesActivity
import co.tallato.shared.ActionUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The more menu, as its navigation entry opens it. */
fun openMoreMenu(): MenuActivity {
    // The menu is reached through the navigation asset's entry, picked by its action's screen
    // name, rather than by starting MenuActivity directly.
    val entry = AssetParser(RuntimeEnvironment.getApplication()).loadNavigationMenuItems(null)!!.first { it.action.screen == "more_menu" }
    // An activity that is built but not set up is enough as the context for building the intent.
    val intent = ActionUtil.getActivityIntent(Robolectric.buildActivity(Activity::class.java).get(), entry, true)!!
    return Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
}

/** The more menu, opened from its navigation entry, and the screens its entries open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MoreMenuJobsTest : StandInTest() {

    /**
     * Fails unless the clicked row starts exactly activity T.
     */
    private inline fun <reified T : Activity> open(entry: String): T {
        val intent = clickRow(openMoreMenu(), entry)
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun theMenuShowsItsTitleAndEntriesAndAnEntryOpensItsScreenWithItsTitle() {
        val menu = openMoreMenu()
        assertEquals("More", menu.supportActionBar?.title)
        // The Schedules row's intent carries its title in an extra for the screen it opens.
        val intent: Intent = clickRow(menu, "Schedules")
        // Every group and entry of the menu asset is drawn.
        assertTrue(listOf("Travel", "Ticket storage", "Attach passes", "Account", "Purchase history", "Fare capping", "Redeem a voucher",
            "Notification settings", "Subscriptions", "App support", "Acknowledgements")
            .all { find(menu.window.decorView, it) != null })
        assertEquals(SchedulesActivity::class.java.name, intent.component?.className)
        assertEquals("Schedules", intent.getStringExtra("title"))
    }

    @Test
    fun acknowledgementsListTheLibrariesTheAppUses() {
        val screen = open<AcknowledgementsActivity>("Acknowledgements")
        idleUntil(screen) { screen.supportFragmentManager.findFragmentById(R.id.fragment)?.view != null }
        val list = (screen.supportFragmentManager.findFragmentById(R.id.fragment)!!.requireView() as ListView).adapter
        val names = (0 until list.count).map { list.getItem(it).toString() }
        // The library names are read from the list adapter's items.
        assertTrue(names.toString(), names.containsAll(listOf("Retrofit", "Gson", "Glide", "RxJava", "Dagger")))
        // The names must already be in case-insensitive alphabetical order.
        assertEquals(names.sortedWith(String.CASE_INSENSITIVE_ORDER), names)
    }

    @Test
    fun notificationSettingsListTheRidersSettingsFromTheBackend() {
        // Signing in first lets the screen load this rider's settings from the backend.
        signIn("alerts@example.com")
        val screen = open<NotificationSettingsActivity>("Notification settings")
        assertEquals("Notification settings", screen.supportActionBar?.title)
        idleUntil(screen) { find(screen.window.decorView, "Receipts") != null }
        assertTrue(listOf("Service alerts", "Delays", "Detours", "Account", "Receipts").all { find(screen.window.decorView, it) != null })
    }

    @Test
    fun theAppSupportFormIsSentToTheBackend() {
        signIn("helpme@example.com")
        val screen = open<NativeAppSupportActivity>("App support")
        val list = screen.findViewById<RecyclerView>(R.id.appSupportList)
        // The form fills the rider's stored email a second after it shows; the rider types after that.
        idleUntil(screen) { list.adapter?.itemCount == 4 }
        // Advancing the clock by that second lets the delayed fill run now, so it cannot overwrite
        // the values set next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val form = list.adapter as FormlyAdapter
        form.setValue("email_address", "helpme@example.com")
        form.setValue("subject", "Card not read")
        form.setValue("message", "The reader at Main St did not read my card.")
        // The submit button is found through the item id the adapter derives from the field key's
        // hash.
        list.findViewHolderForItemId("app_support_submit".hashCode().toLong())!!.itemView.findViewById<View>(R.id.formlyButton).performClick()
        // The sent message is read from the backend's outbox, matched by its recipient.
        idleUntil(screen) { backend.outbox().any { it.get("to").asString == "support@transit.example" } }
        val mail = backend.outbox().first { it.get("to").asString == "support@transit.example" }
        assertEquals("helpme@example.com", mail.get("from").asString)
        assertEquals("The reader at Main St did not read my card.", mail.getAsJsonObject("fields").get("message").asString)
        idleUntil(screen) { screen.findViewById<View>(R.id.appSupportSuccess).visibility == View.VISIBLE }
    }

    @Test
    fun attachPassesListsThePassesOnNoCard() {
        val token = signIn("unattached@example.com")
        val card = call("POST", "cards", "Bearer $token",
            """{"card_number":"4111111111111111","expiration_month":"12","expiration_year":"2040","cvv2":"123"}""").getAsJsonObject("card")
        // The flag makes the order's charge succeed; finally resets it even when the order call
        // throws, so later tests start without it.
        backend.setChargesPaid(true)
        try {
            call("POST", "orders", "Bearer $token",
                """{"items":[{"product_uuid":"prd-bus-day-adult","qty":1}],"payments":[{"card_uuid":"${card["uuid"].asString}"}]}""")
        } finally {
            backend.setChargesPaid(false)
        }
        // The paid order's pass is on no card, so Attach passes lists it.
        val screen = open<UnattachedPassesActivity>("Attach passes")
        assertEquals("Attach passes", screen.supportActionBar?.title)
        idleUntil(screen) { find(screen.window.decorView, "Bus Day Pass") != null }
        assertNotNull(texts(screen.window.decorView).toString(), find(screen.window.decorView, "Bus Day Pass"))
    }

    @Test
    fun fareCappingShowsTheRidersCapsWithTheRidesCounted() {
        val token = signIn("capped@example.com")
        val card = call("POST", "faremedia/add_faremedia_card", "Bearer $token", """{"card_number":"4000123412341234","security_code":"123"}""")
            .getAsJsonObject("faremedia")
        // Two bus activations count two rides toward the three-ride bus cap.
        repeat(2) { call("POST", "faremedia/${card["uuid"].asString}/fare_activation", "Bearer $token", """{"service_level":{"name":"BUS"}}""") }
        val screen = open<FareCappingActivity>("Fare capping")
        assertEquals("Fare capping", screen.supportActionBar?.title)
        // Waiting for the rail cap's text confirms the list has loaded before it is read.
        idleUntil(screen) { find(screen.window.decorView, "Ride free after 2 paid rail trips in a day") != null }
        val shown = texts(screen.window.decorView)
        // Two activations against a cap of 3 show as 2 of 3 used.
        assertTrue(shown.toString(), "Ride free after 3 paid bus rides in a day" in shown && "2 of 3 passes used" in shown)
    }
}
