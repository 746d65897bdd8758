/*
 * Holds one GTFS stop-time row (trip, arrival and departure times, stop, sequence, headsign,
 * pickup and drop-off types, distance and agency) and passes it between components as a
 * Parcelable. The only constructor reads from a Parcel, and writeToParcel writes the same ten
 * fields in the same order.
 */
package co.tallato.gtfs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This object contains a subset of the GTFS data on stop times.
 * 
 * stop_times.txt: Times that a vehicle arrives at and departs from stops for
 * each trip.
 * 
 */

public class StopTime implements Parcelable {

	private String tripId;
	/**
	 * Arrival and departure times are kept as the strings given, not parsed.
	 */
	private String arrivalTime;
	private String departureTime;
	private String stopId;
	private int stopSequence;
	private String stopHeadsign;
	private int pickupType;
	private int dropOffType;
	private float shapeDistTraveled;
	private String agencyId;

	/**
	 * Reads a stop time from a parcel.
	 * 
	 * @param in
	 */
	public StopTime(Parcel in) {
		// The read order must mirror writeToParcel, since a parcel has no field names and a
		// mismatch shifts every later value.
		this.tripId = in.readString();
		this.arrivalTime = in.readString();
		this.departureTime = in.readString();
		this.stopId = in.readString();
		this.stopSequence = in.readInt();
		this.stopHeadsign = in.readString();
		this.pickupType = in.readInt();
		this.dropOffType = in.readInt();
		this.shapeDistTraveled = in.readFloat();
		this.agencyId = in.readString();
	}

	public final String getAgencyId() {
		return agencyId;
	}

	public final String getArrivalTime() {
		return arrivalTime;
	}

	public final String getDepartureTime() {
		return departureTime;
	}

	public final String getTripId() {
		return tripId;
	}

	@Override
	public String toString() {
		return "StopTime{" +
				"trip_id='" + tripId + '\'' +
				", arrival_time='" + arrivalTime + '\'' +
				", departure_time='" + departureTime + '\'' +
				", stop_id='" + stopId + '\'' +
				", stop_sequence=" + stopSequence +
				", stop_headsign='" + stopHeadsign + '\'' +
				", pickup_type=" + pickupType +
				", drop_off_type=" + dropOffType +
				", shape_dist_traveled=" + shapeDistTraveled +
				", agency_id='" + agencyId + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the fields in the order that the Parcel constructor reads them.
		dest.writeString(this.tripId);
		dest.writeString(this.arrivalTime);
		dest.writeString(this.departureTime);
		dest.writeString(this.stopId);
		dest.writeInt(this.stopSequence);
		dest.writeString(this.stopHeadsign);
		dest.writeInt(this.pickupType);
		dest.writeInt(this.dropOffType);
		dest.writeFloat(this.shapeDistTraveled);
		dest.writeString(this.agencyId);
	}

	/**
	 * Lets Android rebuild StopTime objects and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<StopTime> CREATOR = new Parcelable.Creator<StopTime>() {
		@Override
		public StopTime createFromParcel(Parcel source) {
			return new StopTime(source);
		}

		@Override
		public StopTime[] newArray(int size) {
			return new StopTime[size];
		}
	};
}
