package co.tallato.schedules

import android.app.DownloadManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import co.tallato.StandInTest
import co.tallato.gtfs.Stop
import co.tallato.sam.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** The app fetches the stand-in's GTFS feed at start; the schedules screen then lists a stop pair's trips. */
@RunWith(RobolectricTestRunner::class)
class SchedulesJobTest : StandInTest() {

    companion object {
        private var downloaded: File? = null

        @BeforeClass
        @JvmStatic
        fun useRealSpinnerSelection() {
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
        }

        @AfterClass
        @JvmStatic
        fun dropRealSpinnerSelection() {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
    }

    /** Hands over the downloaded file, as the download manager's provider does on a phone. */
    class DownloadsProvider : ContentProvider() {
        override fun onCreate() = true
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(downloaded, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** Does the download manager's part for the feed the app asked for; answers once the feed is stored. */
    private fun downloadTheFeed() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("gtfs_updater_prefs", Context.MODE_PRIVATE)
        idleUntil { prefs.getLong("gtfs_updater_download_id", -1) != -1L }
        val request = shadowOf(context.getSystemService(DownloadManager::class.java)).getRequest(prefs.getLong("gtfs_updater_download_id", -1))
        val url = shadowOf(request).uri.toString()
        assertEquals(backend.url() + "gtfs/sqlite.zip", url)
        downloaded = File(context.cacheDir, "sqlite.zip").apply { writeBytes(URL(url).readBytes()) }
        Robolectric.setupContentProvider(DownloadsProvider::class.java, "downloads")
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL)
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        idleUntil { prefs.getLong("gtfs_updater_download_id", 0) == -1L }
    }

    private fun choose(screen: SchedulesActivity, spinner: Spinner, stopName: String) {
        idleUntil(screen) { (0 until spinner.adapter.count).any { (spinner.adapter.getItem(it) as? Stop)?.stopName == stopName } }
        spinner.setSelection((0 until spinner.adapter.count).first { (spinner.adapter.getItem(it) as Stop).stopName == stopName })
    }

    @Test
    fun choosingAnOriginAndADestinationListsTheirTripsWithTimes() {
        downloadTheFeed()
        val intent = Intent(RuntimeEnvironment.getApplication(), SchedulesActivity::class.java).putExtra("title", "Schedules")
        val screen = Robolectric.buildActivity(SchedulesActivity::class.java, intent).setup().get()
        choose(screen, screen.findViewById(R.id.spinnerOrigin), "Downtown Transit Center")
        choose(screen, screen.findViewById(R.id.spinnerDestination), "University")
        val trips = screen.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil(screen) { (trips.adapter?.itemCount ?: 0) > 0 && trips.childCount > 0 }
        val rows = (0 until trips.childCount).map { texts(trips.getChildAt(it)) }
        assertEquals(listOf(listOf("7:30 AM", "7:00 AM", "B101", "30 mins"), listOf("8:45 AM", "8:15 AM", "B102", "30 mins")),
            rows.map { it.filter(String::isNotEmpty) })
        // The header names the columns the schedules asset lists.
        assertEquals(listOf("Arrives", "Departs", "Trip", "Duration"), texts(screen.findViewById(R.id.header)))
    }
}
