/*
 * Runs GTFS timetable queries against the asset-backed GTFS.db: agencies, all stops, reachable
 * destinations, dated trips between two locations, and the feed version. A location id is either a
 * stop id or a region id. stopIdClauseForLocationId picks the matching SQL fragment by scanning
 * the stop list, which getStops keeps in a static LruCache shared by all instances. Foreign-key
 * enforcement is switched on for each connection in onConfigure and again in onOpen.
 */
package co.tallato.gtfs;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.LruCache;

import co.tallato.gtfs.DataObjects.Schedule;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class GtfsDb extends AssetsDb
{
    /**
     * Static, so every GtfsDb shares one cache, and each new GtfsDb replaces it, dropping any
     * stops cached before.
     */
    public static LruCache cache;

    public GtfsDb(Context context)
    {
        super(context, "GTFS.db");

        int memoryClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();

        // Use 1/5th of the memory class for this memory cache.
        int cacheSize = (memoryClass * 1024 * 1024) / 5;

        // For a memory class of 128, cacheSize is 128 * 1024 * 1024 / 5 = 26843545 after integer
        // division.
        cache = new LruCache(cacheSize);
    }

    private boolean isStopLocationId(String locationId) {

        List<Stop> stops = getStops();
        for(Stop stop : stops){
            // A linear, case-insensitive match, so "s12" counts as stop id "S12". Any id that
            // matches no stop is treated as a region id.
            if(stop.getIdentifier().equalsIgnoreCase(locationId)){
                return true;
            }
        }
        return false;
    }

    protected String stopIdClauseForLocationId(String locationId) {
        String stopIdClause;
        if (isStopLocationId(locationId)) {

            // Both fragments hold exactly one placeholder, so callers pass the location id as a
            // single argument whichever form is chosen.
            stopIdClause = "= ?";
        } else {

            stopIdClause = "IN (SELECT stop_id FROM stop_regions WHERE region_id = ?)";
        }
        return stopIdClause;
    }

    public ArrayList<Agency> getAgencies()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // An inner join, so agencies without a row in agency_additional are left out.
        Cursor cursor = db.rawQuery("SELECT * FROM agency, agency_additional WHERE agency.agency_id = agency_additional.agency_id", null);
        return Agency.parseAgencies(cursor);
    }

    public ArrayList<Stop> getDestinations(String originId)
    {
        // Collects the stops that come later on any trip through the origin. If a trip visits A
        // (sequence 1), B (2) and C (3), origin B yields only C; a region origin counts every stop
        // in that region.
        String sql = "SELECT * FROM stops WHERE stop_id IN " +

                "(SELECT DISTINCT stop_id FROM stop_times, " +

                "(SELECT DISTINCT trip_id, stop_sequence FROM stop_times WHERE stop_id " +
                stopIdClauseForLocationId(originId)+ ") AS tripsForOrigin\t" +

                "WHERE stop_times.stop_sequence > tripsForOrigin.stop_sequence " +
                "AND stop_times.trip_id = tripsForOrigin.trip_id)";

        String[] args = { originId };

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, args);
        return Stop.parseStops(cursor);
    }

    public ArrayList<Schedule> getStopTimesWithDuration(String originLocationId, String destinationLocationId,  Date date)
    {
        ArrayList<Schedule> schedules = new ArrayList<>();
        // A trip counts as running on the date if its service runs on that weekday within
        // start_date..end_date, or is added by calendar_dates type 1, and is not removed by type
        // 2. yyyyMMdd strings compare in date order. The origin and destination subqueries repeat
        // this filter and are joined on trip id where the destination's stop_sequence is greater
        // than the origin's.
        String originClause = stopIdClauseForLocationId(originLocationId);
        String destinationClause = stopIdClauseForLocationId(destinationLocationId);

        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        DateFormat dateFormatDayOfWeek = new SimpleDateFormat("EEEE", Locale.US);

        String dateString = dateFormat.format(date);
        // Locale.US keeps the day name in English, and it is lowercased, e.g. "wednesday", which
        // names the GTFS calendar column checked for that weekday.
        String dayOfWeek = dateFormatDayOfWeek.format(date).toLowerCase(Locale.US);

        //trip means route and start time
        String sql = "SELECT trip_id, trip_departure_time, trip_arrival_time, stop_id, destination_stop_id, agency_id FROM " +

                "( SELECT DISTINCT trip_id, stop_id, stop_sequence, agency_id, departure_time AS trip_departure_time FROM stop_times " +

                "WHERE trip_id IN ( SELECT DISTINCT trip_id FROM trips WHERE service_id IN " +

                "( SELECT service_id FROM calendar WHERE " + dayOfWeek +
                "=1 AND start_date <= ? AND end_date >= ? UNION SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 1 ) " +

                "AND service_id NOT IN ( SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 2 ) ) AND stop_id " + originClause +

                " ) AS tripsForOrigin, " +

                "( SELECT DISTINCT trip_id AS destination_trip_id, stop_id AS destination_stop_id, " +
                "stop_sequence, arrival_time AS trip_arrival_time FROM stop_times WHERE " +

                "trip_id IN ( SELECT DISTINCT trip_id FROM trips WHERE service_id IN " +

                "( SELECT service_id FROM calendar WHERE " + dayOfWeek +
                "=1 AND start_date <= ? AND end_date >= ? UNION SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 1 ) " +

                "AND service_id NOT IN ( SELECT service_id FROM calendar_dates WHERE date = ? AND exception_type = 2 ) ) AND stop_id " + destinationClause + ") AS tripsForDestination " +

                "WHERE trip_id = tripsForDestination.destination_trip_id AND tripsForDestination.stop_sequence > " +
                "tripsForOrigin.stop_sequence AND stop_id " + originClause;

        // The order must follow the placeholders: four date values and the origin id for the
        // origin subquery, then four date values and the destination id for the destination
        // subquery, then the origin id for the final clause.
        String[] args = {  dateString, dateString, dateString, dateString , originLocationId,
                            dateString, dateString, dateString, dateString , destinationLocationId, originLocationId };

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, args);

        Timber.tag("flow").d("CURSOR SIZE: " + cursor.getCount());
        if (cursor.moveToFirst())
        {
            int agencyColumnIndex = cursor.getColumnIndex("agency_id");

            int stopIdColumnIndex = cursor.getColumnIndex("stop_id");
            int tripIdColumnIndex = cursor.getColumnIndex("trip_id");

            int departureTimeColumnIndex = cursor.getColumnIndex("trip_departure_time");
            int arrivalTimeColumnIndex = cursor.getColumnIndex("trip_arrival_time");

            // Reads the same stop_id column as stopIdColumnIndex, so stopId and originStopId
            // always hold the same value.
            int originStopIdColumnIndex = cursor.getColumnIndex("stop_id");
            int destinationStopIdColumnIndex = cursor.getColumnIndex("destination_stop_id");

            while (!cursor.isAfterLast())
            {
                String agencyId = cursor.getString(agencyColumnIndex);
                String stopId = cursor.getString(stopIdColumnIndex);
                String tripId = cursor.getString(tripIdColumnIndex);
                String departureTime = cursor.getString(departureTimeColumnIndex);
                String arrivalTime = cursor.getString(arrivalTimeColumnIndex);
                String destinationStopId = cursor.getString(destinationStopIdColumnIndex);
                String originStopId = cursor.getString(originStopIdColumnIndex);

                Schedule schedule = new Schedule(tripId, stopId, departureTime, arrivalTime, originStopId,destinationStopId, agencyId);
                schedules.add(schedule);

                cursor.moveToNext();
            }
        }
        cursor.close();

        return schedules;
    }

    public ArrayList<Stop> getStops()
    {
        // Key 892 holds the full stop list. After the first query, every call returns the same
        // cached list object until the cache is replaced or evicts it.
        if(cache!=null && cache.get(892)!=null){
            return (ArrayList<Stop>) cache.get(892);
        }

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM stops", null);
        ArrayList<Stop> stops = Stop.parseStops(cursor);
        cache.put(892, stops);
        return stops;
    }

    public double getVersion(){

       double version = 0.0;
        SQLiteDatabase db = this.getReadableDatabase();
        try
        {
            Cursor cursor = db.rawQuery("SELECT * FROM feed_info", null);
            // Only the first feed_info row is read; with no rows, or on an SQLiteException, the
            // result stays 0.0.
            if (cursor.moveToFirst())
            {
                int columnIndex = cursor.getColumnIndex("feed_version");
                version = cursor.getDouble(columnIndex);
                cursor.close();
            }
        }

        catch (SQLiteException exception)
        {
            exception.printStackTrace();
        }

        return version;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // SQLite enforces foreign keys per connection, so the setting is applied as each
        // connection is configured.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onOpen(SQLiteDatabase db)
    {
        super.onOpen(db);
        db.setForeignKeyConstraintsEnabled(true);
    }
}
