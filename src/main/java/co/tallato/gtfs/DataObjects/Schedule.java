/*
 * Immutable result row of the schedule query; the constructor takes all seven columns in a fixed
 * order, and the getters expose the trip id, both times and the agency id.
 */
package co.tallato.gtfs.DataObjects;

/**
 * One trip between an origin and a destination stop, as found by the schedule query. Times are
 * "HH:mm:ss" in the agency's time zone.
 */
public class Schedule {

	private final String tripId;
	private final String stopId;
	private final String tripDepartureTime;
	private final String tripArrivalTime;
	private final String originStopId;
	private final String destinationStopId;
	private final String agencyId;

	/**
	 * All arguments are Strings, so swapping two in a call still compiles; departure time comes
	 * before arrival time.
	 */
	public Schedule(String tripId, String stopId, String tripDepartureTime, String tripArrivalTime,
			String originStopId, String destinationStopId, String agencyId) {
		this.tripId = tripId;
		this.stopId = stopId;
		this.tripDepartureTime = tripDepartureTime;
		this.tripArrivalTime = tripArrivalTime;
		this.originStopId = originStopId;
		this.destinationStopId = destinationStopId;
		this.agencyId = agencyId;
	}

	public final String getTripId() {
		return tripId;
	}

	public final String getTripDepartureTime() {
		return tripDepartureTime;
	}

	public final String getTripArrivalTime() {
		return tripArrivalTime;
	}

	public final String getAgencyId() {
		return agencyId;
	}
}
