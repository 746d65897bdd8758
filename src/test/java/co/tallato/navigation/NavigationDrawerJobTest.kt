/*
 * Drives the app from its launcher activity to the tickets screen, then checks the navigation
 * drawer on three screens. openDrawer is the shared step: it taps the toolbar's home button,
 * advances the drawer's slide until it reports open, and returns the drawer panel, where callers
 * look up entries by their title text. The intents the entries start are kept in title order and
 * later build the Cards, Payment methods and More screens, so indices into that list follow the
 * titles list.
 */
package co.tallato.navigation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import co.tallato.StandInTest
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.manage.ManageCardsActivity
import co.tallato.menu.MenuActivity
import co.tallato.payment_methods.PaymentMethodsActivity
import co.tallato.sam.R
import co.tallato.schedules.SchedulesActivity
import co.tallato.settings.SettingsActivity
import co.tallato.use_tickets.UseTicketsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** From the app's start a rider opens the drawer by the toolbar's home button and goes on by its entries. */
@RunWith(RobolectricTestRunner::class)
class NavigationDrawerJobTest : StandInTest() {

    /** Taps the toolbar's home button and answers the open drawer's entries. */
    private fun openDrawer(screen: Activity): ViewGroup {
        // The navigation button has no id here, so it is taken as the toolbar's first ImageButton
        // child; first throws if the toolbar has none.
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        val drawer = screen.findViewById<DrawerLayout>(R.id.drawer_layout)
        // computeScroll steps the DrawerLayout's settling animation on each pass, so the open
        // state is reached without real frame time.
        idleUntil(screen) { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // Child 1 is the drawer panel beside the content at child 0; callers search it for entry
        // titles.
        return drawer.getChildAt(1) as ViewGroup
    }

    @Test
    fun theDrawerOnTheTicketsScreenOpensEachEntrysScreenAndTheMoreMenuGoesOn() {
        val app = RuntimeEnvironment.getApplication()
        // The class comes from the package's launch intent, so the test starts at whatever
        // activity the manifest marks as launcher; each !! fails the test if there is none.
        val splash = Robolectric.buildActivity(Activity::class.java.classLoader!!.loadClass(
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className) as Class<Activity>).setup().get()
        // The tickets screen is built from the very intent the launcher activity started.
        val tickets = Robolectric.buildActivity(UseTicketsActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val entries = openDrawer(tickets)
        // Drops everything started so far, so each nextStartedActivity below belongs to one
        // entry's click.
        shadowOf(tickets).clearNextStartedActivities()
        val titles = listOf("Tickets", "Store", "Cards", "Payment methods", "Settings", "More")
        assertEquals(titles, texts(entries))
        val screens = listOf(UseTicketsActivity::class, BuyTicketsActivity::class, ManageCardsActivity::class,
            PaymentMethodsActivity::class, SettingsActivity::class, MenuActivity::class)
        val intents = titles.zip(screens).map { (entry, screen) ->
            (find(entries, entry)!!.parent as View).performClick()
            // Each click must start exactly its paired screen; the Tickets entry starts
            // UseTicketsActivity again even from that screen.
            shadowOf(tickets).nextStartedActivity.also { assertEquals(screen.java.name, it.component?.className) }
        }

        // Cards and Payment methods take their titles from their entries and mark them in the drawer.
        val cards = Robolectric.buildActivity(ManageCardsActivity::class.java, intents[2]).setup().get()
        val payments = Robolectric.buildActivity(PaymentMethodsActivity::class.java, intents[3]).setup().get()
        for ((screen, title) in listOf(cards to "Cards", payments to "Payment methods")) {
            assertEquals(title, screen.supportActionBar?.title)
            assertTrue((find(openDrawer(screen), title)!!.parent as View).isSelected)
        }

        val more = Robolectric.buildActivity(MenuActivity::class.java, intents.last()).setup().get()
        assertTrue((find(openDrawer(more), "More")!!.parent as View).isSelected)
        assertEquals(SchedulesActivity::class.java.name, clickRow(more, "Schedules").component?.className)
    }
}
