/*
 * Stand-in for the transit backend (part of BackendStandIn): the GTFS feed that GtfsUpdater_new
 * downloads for the schedules screen. feed_info.txt gives the feed's version; sqlite.zip holds the
 * feed as the SQLite database GtfsDb reads (sqlite.db), built from the catalogue's agencies and its
 * "gtfs" stops, services and trips. The database file is written here by hand (no SQLite library
 * on the stand-in's class path): one leaf page of rows per table.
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
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class GtfsFeed {

    private static final int PAGE = 65536;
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

    /** A SQLite 3 database file: page 1 is the schema (sqlite_master), page k + 2 the rows of table k. */
    private static byte[] sqlite(List<Table> tables) {
        int pages = tables.size() + 1;
        ByteBuffer file = ByteBuffer.allocate(PAGE * pages);
        List<byte[]> schema = new ArrayList<>();
        for (int t = 0; t < tables.size(); t++) {
            Table table = tables.get(t);
            schema.add(record(new Object[]{"table", table.name(), table.name(), (long) t + 2, table.sql()}));
            List<byte[]> rows = new ArrayList<>();
            for (Object[] row : table.rows()) rows.add(record(row));
            leafPage(file, (t + 1) * PAGE, 0, rows);
        }
        leafPage(file, 0, 100, schema);
        file.put(0, "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII));
        file.putShort(16, (short) 1);   // page size 65536
        file.put(18, (byte) 1);         // file format write / read versions: rollback journal
        file.put(19, (byte) 1);
        file.put(21, (byte) 64);        // payload fractions, as SQLite requires
        file.put(22, (byte) 32);
        file.put(23, (byte) 32);
        file.putInt(24, 1);             // change counter
        file.putInt(28, pages);         // size in pages (valid: offset 92 equals the change counter)
        file.putInt(40, 1);             // schema cookie
        file.putInt(44, 4);             // schema format
        file.putInt(56, 1);             // UTF-8
        file.putInt(92, 1);
        file.putInt(96, 3045000);
        return file.array();
    }

    /** A table b-tree leaf page holding the records as rows 1..n, their cells packed at the page's end. */
    private static void leafPage(ByteBuffer file, int page, int header, List<byte[]> records) {
        List<byte[]> cells = new ArrayList<>();
        int size = 0;
        for (int k = 0; k < records.size(); k++) {
            ByteArrayOutputStream cell = new ByteArrayOutputStream();
            varint(cell, records.get(k).length);
            varint(cell, k + 1);
            cell.writeBytes(records.get(k));
            cells.add(cell.toByteArray());
            size += cell.size();
        }
        if (header + 8 + 2 * cells.size() + size > PAGE) throw new Fail(500, "GTFS table does not fit in one page");
        int content = PAGE;
        for (int k = 0; k < cells.size(); k++) {
            content -= cells.get(k).length;
            file.put(page + content, cells.get(k));
            file.putShort(page + header + 8 + 2 * k, (short) content);
        }
        file.put(page + header, (byte) 0x0D);
        file.putShort(page + header + 3, (short) cells.size());
        file.putShort(page + header + 5, (short) content);   // 65536 (no cells) is written as 0
    }

    /** A record: its header (size, then each value's serial type) and the values. */
    private static byte[] record(Object[] values) {
        ByteArrayOutputStream types = new ByteArrayOutputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Object v : values) {
            if (v == null) {
                varint(types, 0);
            } else if (v instanceof String text) {
                byte[] b = text.getBytes(StandardCharsets.UTF_8);
                varint(types, 13 + 2L * b.length);
                body.writeBytes(b);
            } else if (v instanceof Double d) {
                varint(types, 7);
                body.writeBytes(ByteBuffer.allocate(8).putDouble(d).array());
            } else {
                varint(types, 6);
                body.writeBytes(ByteBuffer.allocate(8).putLong(((Number) v).longValue()).array());
            }
        }
        if (types.size() + 1 > 127) throw new Fail(500, "GTFS row has too many columns");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(types.size() + 1);
        out.writeBytes(types.toByteArray());
        out.writeBytes(body.toByteArray());
        return out.toByteArray();
    }

    /** SQLite's variable-length integer: 7 bits a byte, most significant first. */
    private static void varint(ByteArrayOutputStream out, long v) {
        int n = 1;
        while (n < 8 && (v >>> (7 * n)) != 0) n++;
        for (int k = n - 1; k >= 0; k--) out.write((int) ((v >>> (7 * k)) & 0x7f) | (k > 0 ? 0x80 : 0));
    }
}
