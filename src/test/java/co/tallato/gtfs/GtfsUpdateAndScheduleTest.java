/*
 * Takes a transit feed through the full update path and then queries it. setUp builds a small
 * SQLite feed, zips it as sqlite.db and serves it with a feed_info file from a local HttpServer.
 * It also runs AsyncTask work inline and registers a provider under the downloads authority. The
 * test then does DownloadManager's share by hand. It reads the request id the updater stored in
 * prefs, fetches the URL, marks the request successful and broadcasts completion. The static
 * downloadedZip links the test to the provider, so it must be written before that broadcast.
 */
package co.tallato.gtfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import co.tallato.gtfs.DataObjects.Schedule;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * A feed made here is served on 127.0.0.1, found newer than the shipped one, downloaded, unzipped
 * and staged as GTFS.db; then the schedules screen's queries run against it.
 */
@RunWith(RobolectricTestRunner.class)
// A plain application: the app's own start (CustomerMobileApp.downloadGTFS) would begin its feed
// update beside this test's, from the configured feed, and take the updater's one instance.
@Config(application = Application.class)
public class GtfsUpdateAndScheduleTest {

    /**
     * The server is created in setUp and stopped in tearDown. Port 0 lets the system choose a free
     * port, which the test reads back.
     */
    private HttpServer server;
    /**
     * This is static because Robolectric creates the provider instance, not the test. It is null
     * until the test writes the download.
     */
    private static File downloadedZip;

    /** Serves the file the test downloaded, as DownloadManager's provider does on a device. */
    public static class DownloadsProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri and mode and always opens the same file read-only, so any download uri
         * resolves to the one zip.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(downloadedZip, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * The other operations answer null or 0, which leaves openFile as the only one that does
         * anything.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The zip is held in memory so the handler can send the same bytes on every request.
        byte[] zip = zipOf(makeFeedDb(new File(context.getCacheDir(), "feed-src.db")));
        // The served feed_info advertises version 2, matching the feed_info row inside the
        // database, which GtfsDb later reads as 2.
        byte[] feedInfo = "feed_publisher_name,feed_version\nDemo Transit,2\n".getBytes(StandardCharsets.UTF_8);
        // Port 0 takes a free ephemeral port, and a backlog of 0 lets HttpServer use the system
        // default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gtfs/feed_info.txt", exchange -> respond(exchange, feedInfo));
        server.createContext("/gtfs/sqlite.zip", exchange -> respond(exchange, zip));
        server.start();
        // Any AsyncTask runs on the calling thread, so its work finishes within the call or the
        // looper idle that follows.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Registers the provider under the downloads authority, so content uris there open
        // downloadedZip.
        Robolectric.setupContentProvider(DownloadsProvider.class, "downloads");
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Undoes the executor override so later tests get the normal AsyncTask scheduling.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void feedIsDownloadedStoredAndQueriedForSchedules() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/gtfs";

        // Gets the updater's shared instance, pointed at the local server's /gtfs base.
        GtfsUpdater_new.getInstance(context, base).update();
        shadowOf(Looper.getMainLooper()).idle();

        // The version check found feed 2 newer than the shipped database (1) and asked for the zip.
        long id = context.getSharedPreferences("gtfs_updater_prefs", Context.MODE_PRIVATE)
                .getLong("gtfs_updater_download_id", -1);
        // ShadowDownloadManager keeps enqueued requests by id, so the id from prefs finds the
        // request the updater made.
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDm = shadowOf(dm);
        DownloadManager.Request request = shadowDm.getRequest(id);
        Uri uri = shadowOf(request).getUri();
        assertEquals(base + "/sqlite.zip", uri.toString());

        // Do the download manager's part: fetch the file and report the download complete.
        downloadedZip = new File(context.getCacheDir(), "download.zip");
        try (InputStream in = new URL(uri.toString()).openStream()) {
            Files.write(downloadedZip.toPath(), in.readAllBytes());
        }
        // The request is marked successful first, so a status query made while handling the
        // broadcast sees success.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The broadcast carries no download id extra.
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();

        // The default here is 0, unlike -1 above. Reading -1 therefore shows the updater wrote -1
        // back, rather than removing the key.
        assertEquals(-1, context.getSharedPreferences("gtfs_updater_prefs", Context.MODE_PRIVATE)
                .getLong("gtfs_updater_download_id", 0));
        GtfsDb db = new GtfsDb(context);
        // A delta of 0.0 requires exactly version 2 from the staged feed.
        assertEquals(2.0, db.getVersion(), 0.0);

        List<Agency> agencies = db.getAgencies();
        assertEquals(1, agencies.size());
        assertEquals("America/Toronto", agencies.get(0).agency_timezone);
        // From A, the trips reach B and C later in their sequence. C is the last stop of every
        // trip that serves it, so it has no destinations.
        assertEquals(ids(db.getDestinations("A")), List.of("B", "C"));
        assertTrue(db.getDestinations("C").isEmpty());

        // Monday: both weekday trips from A reach C, the weekend one does not run.
        List<Schedule> monday = db.getStopTimesWithDuration("A", "C", date(2026, Calendar.DECEMBER, 14));
        List<String> trips = new ArrayList<>();
        for (Schedule s : monday) {
            trips.add(s.getTripId() + " " + s.getTripDepartureTime() + "-" + s.getTripArrivalTime() + " " + s.getAgencyId());
        }
        // Sorting in natural order makes the check independent of the order the query returns.
        trips.sort(null);
        // T1 leaves A at 08:00 and reaches C at 09:00 by way of B. T2 runs A to C directly, 10:00
        // to 10:45. Times are the departure at the origin and the arrival at the destination.
        assertEquals(List.of("T1 08:00:00-09:00:00 DT", "T2 10:00:00-10:45:00 DT"), trips);
        // A region id stands for its stops; a removed service date has no trips; the weekend trip
        // runs on Saturday.
        assertEquals(2, db.getStopTimesWithDuration("DOWNTOWN", "C", date(2026, Calendar.DECEMBER, 14)).size());
        // This Friday is removed from WK by the calendar_dates row with exception_type 2, and WE
        // has friday set to 0.
        assertTrue(db.getStopTimesWithDuration("A", "C", date(2026, Calendar.DECEMBER, 25)).isEmpty());
        // On Saturday WK does not run (saturday 0), so T3 is the only trip from A to B.
        List<Schedule> saturday = db.getStopTimesWithDuration("A", "B", date(2026, Calendar.DECEMBER, 19));
        assertEquals(1, saturday.size());
        assertEquals("T3", saturday.get(0).getTripId());
    }

    /**
     * Sorts the identifiers so the comparison ignores the order the query returns.
     */
    private static List<String> ids(List<Stop> stops) {
        List<String> ids = new ArrayList<>();
        for (Stop stop : stops) {
            ids.add(stop.getIdentifier());
        }
        ids.sort(null);
        return ids;
    }

    /**
     * clear() zeroes the fields that set() leaves alone, such as seconds and milliseconds. Noon
     * keeps the calendar day stable when local time is shifted by a few hours. The month is
     * zero-based, like the Calendar constants callers pass.
     */
    private static Date date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, 12, 0);
        return calendar.getTime();
    }

    /**
     * Declares a fixed length equal to the body, then writes the body and closes it, which ends
     * the exchange.
     */
    private static void respond(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Deleting any earlier copy lets each run create the tables afresh, instead of failing on
     * tables that already exist.
     */
    private static File makeFeedDb(File file) {
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        String[] sql = {
            "CREATE TABLE agency (agency_id TEXT, agency_name TEXT, agency_url TEXT, agency_timezone TEXT)",
            "CREATE TABLE agency_additional (agency_id TEXT, agency_color TEXT)",
            "CREATE TABLE stops (stop_id TEXT, stop_code TEXT, stop_name TEXT, stop_desc TEXT, stop_lat REAL,"
                + " stop_lon REAL, zone_id TEXT, stop_url TEXT, location_type TEXT, parent_station TEXT,"
                + " stop_timezone TEXT, wheelchair_boarding INTEGER, agency_id TEXT)",
            "CREATE TABLE stop_regions (stop_id TEXT, region_id TEXT)",
            "CREATE TABLE trips (trip_id TEXT, route_id TEXT, service_id TEXT)",
            "CREATE TABLE stop_times (trip_id TEXT, arrival_time TEXT, departure_time TEXT, stop_id TEXT,"
                + " stop_sequence INTEGER, agency_id TEXT)",
            "CREATE TABLE calendar (service_id TEXT, monday INTEGER, tuesday INTEGER, wednesday INTEGER,"
                + " thursday INTEGER, friday INTEGER, saturday INTEGER, sunday INTEGER, start_date TEXT, end_date TEXT)",
            "CREATE TABLE calendar_dates (service_id TEXT, date TEXT, exception_type INTEGER)",
            "CREATE TABLE feed_info (feed_publisher_name TEXT, feed_version TEXT)",
            "INSERT INTO agency VALUES ('DT', 'Demo Transit', 'https://transit.example', 'America/Toronto')",
            "INSERT INTO agency_additional VALUES ('DT', '#005599')",
            "INSERT INTO stops VALUES ('A', 'A', 'Alpha', NULL, 43.1, -79.1, NULL, '', NULL, NULL, NULL, 0, 'DT')",
            "INSERT INTO stops VALUES ('B', 'B', 'Bravo', NULL, 43.2, -79.2, NULL, '', NULL, NULL, NULL, 0, 'DT')",
            "INSERT INTO stops VALUES ('C', 'C', 'Charlie', NULL, 43.3, -79.3, NULL, '', NULL, NULL, NULL, 0, 'DT')",
            "INSERT INTO stop_regions VALUES ('A', 'DOWNTOWN')",
            "INSERT INTO trips VALUES ('T1', 'R1', 'WK'), ('T2', 'R1', 'WK'), ('T3', 'R1', 'WE')",
            "INSERT INTO stop_times VALUES ('T1', '08:00:00', '08:00:00', 'A', 1, 'DT'),"
                + " ('T1', '08:30:00', '08:30:00', 'B', 2, 'DT'), ('T1', '09:00:00', '09:00:00', 'C', 3, 'DT'),"
                + " ('T2', '10:00:00', '10:00:00', 'A', 1, 'DT'), ('T2', '10:45:00', '10:45:00', 'C', 2, 'DT'),"
                + " ('T3', '11:00:00', '11:00:00', 'A', 1, 'DT'), ('T3', '11:20:00', '11:20:00', 'B', 2, 'DT')",
            "INSERT INTO calendar VALUES ('WK', 1, 1, 1, 1, 1, 0, 0, '20260101', '20271231'),"
                + " ('WE', 0, 0, 0, 0, 0, 1, 1, '20260101', '20271231')",
            "INSERT INTO calendar_dates VALUES ('WK', '20261225', 2)",
            "INSERT INTO feed_info VALUES ('Demo Transit', '2')",
        };
        for (String statement : sql) {
            db.execSQL(statement);
        }
        // Closing before zipOf reads the file makes sure every statement's result is on disk.
        db.close();
        return file;
    }

    /**
     * Writes a one-entry archive named sqlite.db beside the database and returns its bytes. That
     * single entry is the database the updater unzips and stages.
     */
    private static byte[] zipOf(File dbFile) throws java.io.IOException {
        File zip = new File(dbFile.getParentFile(), "feed.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("sqlite.db"));
            out.write(Files.readAllBytes(dbFile.toPath()));
            out.closeEntry();
        }
        // The bytes are read only after the stream is closed, so the zip's central directory has
        // been written and the archive is complete.
        return Files.readAllBytes(zip.toPath());
    }
}
