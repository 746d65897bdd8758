/*
 * Covers the tickets screen's tabs and the ticket storage screen, with passes credited straight at
 * the backend. rider() signs in, credits the requested number of bus single rides and signs the
 * SDK in; tickets() builds UseTicketsActivity. The RecyclerView helpers count items, lay a list
 * out at full size, or scroll a row into view. The tests cover the active tab and visual pass, the
 * paged history and available lists, activating two passes at once, the details sheet, a conf with
 * a two-item row, and moving a pass between cloud and device.
 */
package co.tallato.use_tickets

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.tallato.AssetParser
import co.tallato.CustomerMobileApp
import co.tallato.StandInTest
import co.tallato.helpers.GsonFactory
import co.tallato.menu.openMoreMenu
import co.tallato.sam.R
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.V3_Activity
import co.tallato.sdk.model.config.Conf
import co.tallato.sdk.passcache.PassCacheManager
import co.tallato.ticket_storage.TicketStorageActivity
import org.json.JSONObject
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.security.Security
import java.time.Duration

/** conf.json of an organisation whose pass cards add a row of two items. */
@Implements(AssetParser::class)
class DoubleRowOrganisationConf {
    /**
     * Reads conf.json from the assets and appends a row 3 holding pass_status and expiration to
     * the existing pass row configuration.
     */
    @Implementation
    fun loadConf(): Conf? {
        val conf = JSONObject(RuntimeEnvironment.getApplication().assets.open("conf.json").reader().readText())
        conf.getJSONObject("organization").getJSONObject("pass_configuration").getJSONArray("pass_view_row_configuration")
            .put(JSONObject("""{"double_item_row_type":{"left_item":"pass_status","right_item":"expiration","row_number":3}}"""))
        return GsonFactory.getGson().fromJson(conf.toString(), Conf::class.java)
    }
}

@RunWith(RobolectricTestRunner::class)
class TicketTabsJobTest : StandInTest() {

    // The in-memory pass cache outlives a test; each rider starts from the stand-in.
    @Before fun emptyThePassCache() = PassCacheManager.get().evictAll()

    /**
     * Security providers are JVM-wide, so the SC provider added during a test is removed after it.
     */
    @After fun removeSpongyCastle() { Security.removeProvider("SC") }

    /** A signed-in rider holding [count] bus single rides, as credited by the agency. */
    private fun rider(email: String, count: Int): String {
        val token = signIn(email)
        // Credits count passes without an order or payment.
        call("POST", "v4.0/passes/credit", "Bearer $token", """{"items":[{"product_uuid":"prd-bus-single-adult","qty":$count}]}""")
        var done: Any? = null
        // Either outcome of doLogin sets done, which ends the wait; the token is returned for
        // backend queries.
        TallatoSDK.doLogin(token).subscribe({ done = true }, { done = it })
        idleUntil { done != null }
        return token
    }

    /**
     * The rider's passes with the given status, as the backend lists them.
     */
    private fun passes(token: String, status: String) = call("GET", "v4.0/passes?status=$status", "Bearer $token").getAsJsonArray("passes")

    private fun tickets() = Robolectric.buildActivity(UseTicketsActivity::class.java).setup().get()

    /**
     * Returns 0 while the list has no adapter.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    /** The window (Robolectric's 320x470 px screen) has room for one pass card: the list is laid out at its full height. */
    private fun RecyclerView.shown(): RecyclerView = apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }

    /** The row at [i], as a rider brings it on screen by scrolling the list. */
    private fun RecyclerView.scrolledTo(i: Int): View {
        var row: View? = null
        // Each round scrolls again and asks for the holder at i; the row is a child only once the
        // list has laid it out.
        idleUntil { scrollToPosition(i); row = findViewHolderForAdapterPosition(i)?.itemView; row != null }
        return row!!
    }

    @Test
    fun aPassActivatedElsewhereShowsInTheActiveTabAndOpensTheVisualPassWithItsCode() {
        val token = rider("active@example.com", 1)
        // Recording a use at the backend activates the pass outside the app, so it starts in the
        // active tab.
        call("POST", "passes/${passes(token, "available")[0].asJsonObject["uuid"].asString}/uses", "Bearer $token", "{}")
        val screen = tickets()
        val active = screen.findViewById<RecyclerView>(R.id.active_tickets_recycler_view)
        idleUntil(screen) { active.count() > 0 }
        val row = active.shown().getChildAt(0)
        assertTrue(texts(row).toString(), "Bus Single Ride" in texts(row) && screen.getString(R.string.use_tickets_using) in texts(row))
        // The ride window's end, in milliseconds, taken from the active pass's expiration.
        val rideEnd = ApiUtility.getCalendarFromS(passes(token, "active")[0].asJsonObject["expiration"].asString)!!.timeInMillis
        // The row shows that end formatted by the app's confHelper.
        assertTrue(texts(row).toString(), (screen.application as CustomerMobileApp).confHelper.getFormattedDateAndTime(rideEnd) in texts(row))
        row.findViewById<View>(R.id.card).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(V3_Activity::class.java.name, opened?.component?.className)
        // SpongyCastle goes last, where the visual pass can't put it first: the JVM's trust store can't load through it.
        Security.addProvider(org.spongycastle.jce.provider.BouncyCastleProvider())
        val pass = Robolectric.buildActivity(V3_Activity::class.java, opened).setup().get()
        val qr = pass.findViewById<android.widget.ImageButton>(R.id.imageButtonQrCode)
        idleUntil(pass) { qr.drawable is android.graphics.drawable.BitmapDrawable } // the code drawn in place of the placeholder
        assertTrue(qr.visibility == View.VISIBLE && qr.drawable is android.graphics.drawable.BitmapDrawable)
        // The footer counts down the ride window's time left, a tick a second (of the looper), on the real clock.
        val footer = pass.findViewById<TextView>(R.id.textViewFooterTop)
        // Brackets one looper second between two readings of the real clock. Any whole-second step
        // from `from`, or `to` itself, is accepted as the footer's time. For example, from=1000
        // and to=3500 give 1000, 2000, 3000 and 3500, each turned into time left by
        // getElapsedTime(rideEnd - t, true).
        fun showsTimeLeft(): Boolean {
            val from = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the next tick
            val to = System.currentTimeMillis()
            return footer.text.toString() in (from..to step 1_000).plus(to).map { TallatoSDK.SDKUtility.getElapsedTime(rideEnd - it, true) }
        }
        assertTrue(footer.text.toString(), showsTimeLeft())
        val first = footer.text.toString()
        // A real second passes, so the time left must now read differently.
        Thread.sleep(1_000)
        assertTrue(first + " / " + footer.text, showsTimeLeft() && footer.text.toString() != first)
    }

    @Test
    fun theHistoryTabListsExpiredPassesWithTheirExpiryAndLoadsTheNextPage() {
        val token = rider("history@example.com", 3)
        // Moves backend time 61 days ahead so that all three passes have expired.
        backend.passTime(Duration.ofDays(61))
        assertEquals(3, passes(token, "expired").size())
        val screen = tickets()
        val history = screen.findViewById<RecyclerView>(R.id.historyTicketsRecyclerView)
        idleUntil(screen) { history.count() > 0 }
        assertEquals(3, history.count()) // a page of two and the footer
        // Row 2 is the footer, holding the Load more button.
        val more = history.scrolledTo(2).findViewById<Button>(R.id.buttonLoadMore)
        assertEquals(screen.getString(R.string.use_tickets_load_more), more.text.toString())
        more.performClick()
        val expiry = screen.getString(R.string.use_tickets_expiration)
        idleUntil(screen) { expiry in texts(history.scrolledTo(2)) } // the third pass takes the footer's place
        val seen = (0 until history.count()).flatMap { texts(history.scrolledTo(it)) }
        // Each of the three expired passes shows the expiry label.
        assertEquals(3, seen.count { it == expiry })
        // No row shows the na text.
        assertTrue(seen.toString(), screen.getString(R.string.na) !in seen)
    }

    @Test
    fun loadMoreBringsTheNextPageOfAvailablePassesWhileThereIsOne() {
        // Eleven passes make a first page of ten and a second page of one.
        rider("many@example.com", 11)
        val screen = tickets()
        val available = screen.findViewById<RecyclerView>(R.id.available_tickets_recycler_view)
        val more = screen.findViewById<Button>(R.id.load_more_button)
        idleUntil(screen) { available.count() > 0 }
        assertEquals(10, available.count())
        assertEquals(View.VISIBLE, more.visibility)
        assertEquals(screen.getString(R.string.use_tickets_load_more), more.text.toString())
        more.performClick()
        // The button hides once the last page has loaded.
        idleUntil(screen) { more.visibility == View.GONE }
        assertEquals(View.GONE, more.visibility)
        assertEquals(1, available.count()) // the second page: the eleventh pass
    }

    @Test
    fun twoSelectedPassesAreActivatedTogether() {
        val token = rider("pair@example.com", 2)
        val screen = tickets()
        val available = screen.findViewById<RecyclerView>(R.id.available_tickets_recycler_view)
        idleUntil(screen) { available.count() == 2 }
        idleUntil(screen, 2_000) { false } // every load of the list has landed (each clears the selection)
        available.shown().getChildAt(0).findViewById<View>(R.id.card).performClick()
        // A 400 ms gap separates the two taps.
        idleUntil(screen, 400) { false }
        available.shown().getChildAt(1).findViewById<View>(R.id.card).performClick()
        val activate = screen.findViewById<Button>(R.id.activate_button)
        // The activate button counts the selection: "(2)".
        assertEquals(screen.getString(R.string.use_tickets_activate) + " (2)", activate.text.toString())
        activate.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(V3_Activity::class.java.name, opened?.component?.className)
        val pass = Robolectric.buildActivity(V3_Activity::class.java, opened).setup().get()
        idleUntil(pass, 1_000) { false }
        // removeProvider then addProvider moves SC to the end of the provider list before the
        // activation runs.
        Security.getProvider("SC")?.let { Security.removeProvider("SC"); Security.addProvider(it) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both passes turn active at the backend.
        idleUntil(pass) { passes(token, "active").size() == 2 }
        assertEquals(2, passes(token, "active").size())
    }

    @Test
    fun anAvailablePassCardsOptionsOpenItsDetails() {
        val token = rider("details@example.com", 1)
        val screen = tickets()
        val available = screen.findViewById<RecyclerView>(R.id.available_tickets_recycler_view)
        idleUntil(screen) { available.count() == 1 }
        available.shown().getChildAt(0).findViewById<View>(R.id.more_dots).performClick()
        // Taps the view ticket details entry of the sheet that the card's dots opened.
        find(ShadowDialog.getLatestDialog().window!!.decorView, screen.getString(R.string.use_tickets_view_ticket_details))!!.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(TicketDetailsActivity::class.java.name, opened?.component?.className)
        val details = Robolectric.buildActivity(TicketDetailsActivity::class.java, opened).setup().get()
        val serial = passes(token, "available")[0].asJsonObject["serial"].asString
        // The details screen shows the pass's serial from the backend.
        assertTrue(texts(details.window.decorView).toString(), "Serial number: $serial" in texts(details.window.decorView))
    }

    @Test
    @Config(shadows = [DoubleRowOrganisationConf::class], instrumentedPackages = ["co.tallato.AssetParser"])
    fun passCardsWithARowOfTwoItemsListTheRidersPasses() {
        rider("double@example.com", 1)
        val screen = tickets()
        val available = screen.findViewById<RecyclerView>(R.id.available_tickets_recycler_view)
        idleUntil(screen) { available.count() > 0 }
        // The rider's one pass is still listed with the extra row.
        assertEquals(1, available.count())
    }

    @Test
    fun aPassMovesToTheDeviceAndBackToTheCloud() {
        val token = rider("storage@example.com", 2)
        // clickRow taps Ticket storage in the More menu and returns the intent it started.
        val intent = clickRow(openMoreMenu(), "Ticket storage")
        assertEquals(TicketStorageActivity::class.java.name, intent.component?.className)
        val storage = Robolectric.buildActivity(TicketStorageActivity::class.java, intent).setup().get()
        // Walks the view tree level by level for 12 levels and collects the RecyclerViews,
        // shallowest first. The first is taken as cloud and the second as device; destructuring
        // throws if fewer than two are found.
        val (cloud, device) = generateSequence(listOf<View>(storage.window.decorView)) { level ->
            level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }
        }.take(12).flatten().filterIsInstance<RecyclerView>().toList()
        // Sorted, so the check does not depend on the order of the passes.
        fun locations() = passes(token, "available").map { it.asJsonObject["location"].asString }.sorted()
        idleUntil(storage) { cloud.childCount == 2 }
        // Taps the first cloud row's icon, which moves that pass to the device.
        cloud.findViewById<View>(R.id.ticketIcon).performClick()
        // The wait ends only when the backend and the lists both show the move.
        idleUntil(storage) { locations() == listOf("cloud", "device") && device.childCount == 1 }
        assertEquals(listOf("cloud", "device"), locations())
        assertEquals(listOf(1, 1), listOf(cloud.childCount, device.childCount))
        // Tapping the device row's icon sends the pass back to the cloud.
        device.findViewById<View>(R.id.ticketIcon).performClick()
        idleUntil(storage) { locations() == listOf("cloud", "cloud") && cloud.childCount == 2 }
        assertEquals(listOf("cloud", "cloud"), locations())
        assertEquals(listOf(2, 0), listOf(cloud.childCount, device.childCount))
    }
}
