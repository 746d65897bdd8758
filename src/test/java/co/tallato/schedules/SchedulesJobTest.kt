/*
 * Opens schedules from the More menu, picks an origin and a destination stop by name in the two
 * spinners, and checks the trips listed for that pair.
 */
package co.tallato.schedules

import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import co.tallato.StandInTest
import co.tallato.gtfs.Stop
import co.tallato.menu.openMoreMenu
import co.tallato.sam.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The schedules screen lists a stop pair's trips from the feed the app ships, before any feed download. */
@RunWith(RobolectricTestRunner::class)
class SchedulesJobTest : StandInTest() {

    private fun choose(screen: SchedulesActivity, spinner: Spinner, stopName: String) {
        // Stops load after the screen starts, so the wait lasts until the adapter holds a Stop
        // with that name.
        idleUntil(screen) { (0 until spinner.adapter.count).any { (spinner.adapter.getItem(it) as? Stop)?.stopName == stopName } }
        // Selects the first position whose stop name matches.
        spinner.setSelection((0 until spinner.adapter.count).first { (spinner.adapter.getItem(it) as Stop).stopName == stopName })
    }

    @Test
    fun choosingAnOriginAndADestinationListsTheirTripsWithTimes() {
        val screen = Robolectric.buildActivity(SchedulesActivity::class.java, clickRow(openMoreMenu(), "Schedules")).setup().get()
        choose(screen, screen.findViewById(R.id.spinnerOrigin), "Downtown Transit Center")
        choose(screen, screen.findViewById(R.id.spinnerDestination), "University")
        val trips = screen.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil(screen) { (trips.adapter?.itemCount ?: 0) > 0 && trips.childCount > 0 }
        val rows = (0 until trips.childCount).map { texts(trips.getChildAt(it)) }
        // Each row reads arrival, departure, trip and duration, in header order; empty texts are
        // dropped, and a 7:00 AM departure with a 7:30 AM arrival gives 30 mins.
        assertEquals(listOf(listOf("7:30 AM", "7:00 AM", "B101", "30 mins"), listOf("8:45 AM", "8:15 AM", "B102", "30 mins")),
            rows.map { it.filter(String::isNotEmpty) })
        // The header names the columns the schedules asset lists.
        assertEquals(listOf("Arrives", "Departs", "Trip", "Duration"), texts(screen.findViewById(R.id.header)))
    }
}
