/*
 * Stand-in for the transit backend (part of BackendStandIn): the GTFS feed that GtfsUpdater_new
 * downloads for the schedules screen. feed_info.txt gives the feed's version; sqlite.zip holds the
 * feed as the SQLite database GtfsDb reads (sqlite.db), built from the catalogue's agencies and its
 * "gtfs" stops, services and trips with SQLite's JDBC driver (org.xerial:sqlite-jdbc).
 */
package co.tallato.stub.backend;

import static co.tallato.stub.backend.BackendStandIn.arr;
import static co.tallato.stub.backend.BackendStandIn.objects;
import static co.tallato.stub.backend.BackendStandIn.str;

import co.tallato.stub.backend.BackendStandIn.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class GtfsFeed {

    private static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

    private record Table(String name, String sql, List<Object[]> rows) {
    }

    private final BackendStandIn s;

    private GtfsFeed(BackendStandIn s) {
        this.s = s;
    }

    static void register(BackendStandIn s) {
        new GtfsFeed(s).routes();
    }

    private void routes() {
        s.file("/gtfs/feed_info.txt", () -> ("feed_publisher_name,feed_version\n" + publisher() + "," + version() + "\n")
                .getBytes(StandardCharsets.UTF_8));
        s.file("/gtfs/sqlite.zip", () -> zip("sqlite.db", sqlite(tables())));
    }

    private JsonObject gtfs() {
        return s.catalogue().getAsJsonObject("gtfs");
    }

    private String publisher() {
        return str(s.agencyByUuid(null), "full_name");
    }

    private String version() {
        return str(gtfs(), "feed_version");
    }

    /** The tables and columns GtfsDb queries, filled from the catalogue. */
    private List<Table> tables() {
        JsonObject g = gtfs();
        List<Object[]> agency = new ArrayList<>();
        List<Object[]> colors = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : g.getAsJsonObject("agencies").entrySet()) {
            JsonObject a = e.getValue().getAsJsonObject();
            // Every agency gets the same fixed agency_url in this stub, whereas GTFS defines
            // agency_url as the agency's own website.
            agency.add(new Object[]{e.getKey(), str(s.agencyByUuid(e.getKey()), "full_name"), "https://transit.example", str(a, "timezone")});
            colors.add(new Object[]{e.getKey(), str(a, "color")});
        }
        List<Object[]> stops = new ArrayList<>();
        List<Object[]> regions = new ArrayList<>();
        for (JsonObject st : objects(arr(g, "stops"))) {
            stops.add(new Object[]{str(st, "stop_id"), str(st, "stop_id"), str(st, "name"), null, st.get("lat").getAsDouble(),
                    st.get("lon").getAsDouble(), null, "", null, null, null, 0L, str(st, "agency")});
            if (str(st, "region") != null) regions.add(new Object[]{str(st, "stop_id"), str(st, "region")});
        }
        List<Object[]> trips = new ArrayList<>();
        List<Object[]> stopTimes = new ArrayList<>();
        for (JsonObject t : objects(arr(g, "trips"))) {
            trips.add(new Object[]{str(t, "trip_id"), str(t, "route"), str(t, "service")});
            long sequence = 1;
            for (JsonElement e : arr(t, "stops")) {
                JsonArray call = e.getAsJsonArray();
                String time = call.get(1).getAsString();
                stopTimes.add(new Object[]{str(t, "trip_id"), time, time, call.get(0).getAsString(), sequence++, str(t, "agency")});
            }
        }
        List<Object[]> calendar = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : g.getAsJsonObject("services").entrySet()) {
            Object[] row = new Object[10];
            row[0] = e.getKey();
            for (int d = 0; d < 7; d++) row[d + 1] = e.getValue().getAsJsonArray().get(d).getAsLong();
            row[8] = str(g, "start_date");
            row[9] = str(g, "end_date");
            calendar.add(row);
        }
        StringBuilder days = new StringBuilder();
        for (String d : DAYS) days.append(", ").append(d).append(" INTEGER");
        // The calendar_dates table is always created empty here, so the feed has no dates added to
        // or removed from a service, though GTFS uses that table for such exceptions.
        return List.of(
                new Table("agency", "CREATE TABLE agency (agency_id TEXT, agency_name TEXT, agency_url TEXT, agency_timezone TEXT)", agency),
                new Table("agency_additional", "CREATE TABLE agency_additional (agency_id TEXT, agency_color TEXT)", colors),
                new Table("stops", "CREATE TABLE stops (stop_id TEXT, stop_code TEXT, stop_name TEXT, stop_desc TEXT, stop_lat REAL,"
                        + " stop_lon REAL, zone_id TEXT, stop_url TEXT, location_type TEXT, parent_station TEXT, stop_timezone TEXT,"
                        + " wheelchair_boarding INTEGER, agency_id TEXT)", stops),
                new Table("stop_regions", "CREATE TABLE stop_regions (stop_id TEXT, region_id TEXT)", regions),
                new Table("trips", "CREATE TABLE trips (trip_id TEXT, route_id TEXT, service_id TEXT)", trips),
                new Table("stop_times", "CREATE TABLE stop_times (trip_id TEXT, arrival_time TEXT, departure_time TEXT, stop_id TEXT,"
                        + " stop_sequence INTEGER, agency_id TEXT)", stopTimes),
                new Table("calendar", "CREATE TABLE calendar (service_id TEXT" + days + ", start_date TEXT, end_date TEXT)", calendar),
                new Table("calendar_dates", "CREATE TABLE calendar_dates (service_id TEXT, date TEXT, exception_type INTEGER)", List.of()),
                new Table("feed_info", "CREATE TABLE feed_info (feed_publisher_name TEXT, feed_version TEXT)",
                        List.<Object[]>of(new Object[]{publisher(), version()})));
    }

    private static byte[] zip(String name, byte[] content) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(name));
            out.write(content);
            out.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    /** A SQLite database file holding the tables and their rows. */
    private static byte[] sqlite(List<Table> tables) {
        try {
            Path db = Files.createTempFile("gtfs", ".db");
            try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db)) {
                c.setAutoCommit(false);
                for (Table table : tables) {
                    try (Statement create = c.createStatement()) {
                        create.execute(table.sql());
                    }
                    if (table.rows().isEmpty()) continue;
                    String marks = "?" + ", ?".repeat(table.rows().get(0).length - 1);
                    try (PreparedStatement insert = c.prepareStatement("INSERT INTO " + table.name() + " VALUES (" + marks + ")")) {
                        for (Object[] row : table.rows()) {
                            for (int k = 0; k < row.length; k++) insert.setObject(k + 1, row[k]);
                            insert.addBatch();
                        }
                        insert.executeBatch();
                    }
                }
                c.commit();
            }
            byte[] bytes = Files.readAllBytes(db);
            Files.delete(db);
            return bytes;
        } catch (SQLException e) {
            throw new Fail(500, "GTFS database: " + e.getMessage());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
