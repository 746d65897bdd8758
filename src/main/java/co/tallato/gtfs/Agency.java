/*
 * Turns rows of the GTFS agency table, read through an Android Cursor, into immutable Agency
 * objects holding the id and time zone.
 */
package co.tallato.gtfs;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * This object contains a subset of the GTFS data on agencies.
 *
 * agency.txt: Transit agencies with service represented in this dataset.
 */
public class Agency {

	public final String agency_id;
	public final String agency_timezone;

	public Agency(String agency_id, String agency_timezone) {
		this.agency_id = agency_id;
		this.agency_timezone = agency_timezone;
	}

	/**
	 * Returns an ArrayList of Agencies based on raw data from the GTFS SQLite db.
	 */
	public static final ArrayList<Agency> parseAgencies(Cursor agencies) {
		ArrayList<Agency> agencyList = new ArrayList<Agency>();

		// A null cursor gives an empty list and nothing to close.
		if (agencies == null) {
			return agencyList;
		}

		// An empty cursor skips the loop but is still closed below.
		if (agencies.moveToFirst()) {
			int idColIndex = agencies.getColumnIndex("agency_id");
			int timezoneColIndex = agencies.getColumnIndex("agency_timezone");

			while (!agencies.isAfterLast()) {
				agencyList.add(new Agency(agencies.getString(idColIndex), agencies.getString(timezoneColIndex)));
				agencies.moveToNext();
			}
		}

		// The cursor is closed here, so callers must not read it afterwards.
		agencies.close();
		return agencyList;
	}
}
