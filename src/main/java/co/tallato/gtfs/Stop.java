/*
 * Holds one stop from the GTFS stops table. Objects are built either from a cursor over that table
 * by parseStops or from a Parcel. Equality and hashing use only the stop id. writeToParcel and the
 * Parcel constructor handle the same thirteen fields in the same order.
 */
package co.tallato.gtfs;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * This object contains a subset of the GTFS data on stops.
 *
 * stops.txt: Stops where vehicles pick up or drop off riders. Also defines
 * stations and station entrances.
 */

public class Stop implements Parcelable {

	/**
	 * The only field used by equals and hashCode; it may be null.
	 */
	private String stopId;
	private String stopCode;
	private String stopName;
	private String stopDesc;
	private float stopLat;
	private float stopLon;
	private String zoneId;
	private String stopUrl;
	private String locationType;
	private String parentStation;
	private String stopTimezone;
	/**
	 * Set to 0 by parseStops when the wheelchair_boarding column is absent.
	 */
	private int wheelchairBoarding;
	private String agencyId;

	public Stop(
			String stopId,
			String stopCode,
			String stopName,
			String stopDesc,
			float stopLat,
			float stopLon,
			String zoneId,
			String stopUrl,
			String locationType,
			String parentStation,
			String stopTimezone,
			int wheelchairBoarding,
			String agencyId) {
		this.stopId = stopId;
		this.stopCode = stopCode;
		this.stopName = stopName;
		this.stopDesc = stopDesc;
		this.stopLat = stopLat;
		this.stopLon = stopLon;
		this.zoneId = zoneId;
		this.stopUrl = stopUrl;
		this.locationType = locationType;
		this.parentStation = parentStation;
		this.stopTimezone = stopTimezone;
		this.wheelchairBoarding = wheelchairBoarding;
		this.agencyId = agencyId;
	}

	/**
	 * Returns an ArrayList of Stops based on raw data from the GTFS SQLite db.
	 */
	public static final ArrayList<Stop> parseStops(Cursor stops) {
		// The result is never null; a null cursor gives an empty list.
		ArrayList<Stop> stopList = new ArrayList<Stop>();

		if (stops == null) {
			return stopList;
		}

		if (stops.moveToFirst()) {
			// Cache column indices.

			int idColIndex = stops.getColumnIndex("stop_id");
			int codeColIndex = stops.getColumnIndex("stop_code");
			int nameColIndex = stops.getColumnIndex("stop_name");
			int descColIndex = stops.getColumnIndex("stop_desc");
			int latColIndex = stops.getColumnIndex("stop_lat");
			int lonColIndex = stops.getColumnIndex("stop_lon");
			int zoneColIndex = stops.getColumnIndex("zone_id");
			int urlColIndex = stops.getColumnIndex("stop_url");
			int locTypeColIndex = stops.getColumnIndex("location_type");
			int parentStColIndex = stops.getColumnIndex("parent_station");
			int stopTimeColIndex = stops.getColumnIndex("stop_timezone");
			int wheelColIndex = stops.getColumnIndex("wheelchair_boarding");
			int agencyColIndex = stops.getColumnIndex("agency_id");

			// Builds one Stop per row from the first row until after the last, in cursor order;
			// rows with duplicate ids are all kept.
			while (!stops.isAfterLast()) {
				String id = stops.getString(idColIndex);
				String code = stops.getString(codeColIndex);
				String name = stops.getString(nameColIndex);
				String desc = descColIndex >= 0 ? stops.getString(descColIndex) : null;
				float lat = stops.getFloat(latColIndex);
				float lon = stops.getFloat(lonColIndex);
				String zone = zoneColIndex >= 0 ? stops.getString(zoneColIndex) : null;
				String url = stops.getString(urlColIndex);
				String loct = locTypeColIndex >= 0 ? stops.getString(locTypeColIndex) : null;
				String pstation = parentStColIndex >= 0 ? stops.getString(parentStColIndex) : null;
				String stimezone = stopTimeColIndex >= 0 ? stops.getString(stopTimeColIndex) : null;
				int wchairBooading = wheelColIndex >= 0 ? stops.getInt(wheelColIndex) : 0;
				String aid = stops.getString(agencyColIndex);

				Stop stop = new Stop(id, code, name, desc, lat, lon, zone, url, loct, pstation, stimezone, wchairBooading, aid);
				stopList.add(stop);
				stops.moveToNext();
			}

		}

		// The cursor is closed here for every non-null input, including one with no rows, so
		// callers must not reuse it.
		stops.close();
		return stopList;
	}

	/**
	 * Two stops are equal when they share the same stop id.
	 */
	public final boolean equals(final Object obj) {
		// Only stop ids are compared, and the result is false whenever either id is null.
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof Stop)) {
			return false;
		}
		Stop rhs = ((Stop) obj);
		if (rhs.getIdentifier() == null) {
			return false;
		} else {
			return (rhs.getIdentifier().equals(this.stopId));
		}
	}

	@Override
	public final int hashCode() {
		// Hashes only the stop id to stay consistent with equals; a null id hashes to 0.
		return stopId == null ? 0 : stopId.hashCode();
	}

	public final String getAgenctId() {
		return agencyId;
	}

	public final String getIdentifier() {
		return stopId;
	}

	public final String getStopName() {
		return stopName;
	}

	public final String getStopTimezone() {
		return stopTimezone;
	}

	@Override
	public String toString() {
		return "Stop{" +
				"stop_id='" + stopId + '\'' +
				", stop_code='" + stopCode + '\'' +
				", stop_name='" + stopName + '\'' +
				", stop_desc='" + stopDesc + '\'' +
				", stop_lat=" + stopLat +
				", stop_lon=" + stopLon +
				", zone_id='" + zoneId + '\'' +
				", stop_url='" + stopUrl + '\'' +
				", location_type='" + locationType + '\'' +
				", parent_station='" + parentStation + '\'' +
				", stop_timezone='" + stopTimezone + '\'' +
				", wheelchair_boarding=" + wheelchairBoarding +
				", agency_id='" + agencyId + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written to the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The field order here must match the Parcel constructor exactly, or every later field is
		// read into the wrong slot.
		dest.writeString(this.stopId);
		dest.writeString(this.stopCode);
		dest.writeString(this.stopName);
		dest.writeString(this.stopDesc);
		dest.writeFloat(this.stopLat);
		dest.writeFloat(this.stopLon);
		dest.writeString(this.zoneId);
		dest.writeString(this.stopUrl);
		dest.writeString(this.locationType);
		dest.writeString(this.parentStation);
		dest.writeString(this.stopTimezone);
		dest.writeInt(this.wheelchairBoarding);
		dest.writeString(this.agencyId);
	}

	/**
	 * Leaves every field null or 0.
	 */
	public Stop() {
	}

	/**
	 * Reads the fields in the same order that writeToParcel writes them.
	 */
	protected Stop(Parcel in) {
		this.stopId = in.readString();
		this.stopCode = in.readString();
		this.stopName = in.readString();
		this.stopDesc = in.readString();
		this.stopLat = in.readFloat();
		this.stopLon = in.readFloat();
		this.zoneId = in.readString();
		this.stopUrl = in.readString();
		this.locationType = in.readString();
		this.parentStation = in.readString();
		this.stopTimezone = in.readString();
		this.wheelchairBoarding = in.readInt();
		this.agencyId = in.readString();
	}

	/**
	 * Lets Android rebuild Stop objects and arrays from a Parcel through the protected
	 * constructor.
	 */
	public static final Parcelable.Creator<Stop> CREATOR = new Parcelable.Creator<Stop>() {
		@Override
		public Stop createFromParcel(Parcel source) {
			return new Stop(source);
		}

		@Override
		public Stop[] newArray(int size) {
			return new Stop[size];
		}
	};
}
