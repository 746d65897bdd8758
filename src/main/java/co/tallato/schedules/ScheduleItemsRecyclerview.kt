/*
 * Binds one row per trip between an origin and a destination stop, taking rows from stopTimes when
 * it is present and otherwise from schedules. The chosen list is sorted in place by departure time
 * at construction. For each row, onBindViewHolder converts departure and arrival strings from the
 * agency's time zone to the origin or destination stop's zone. It then fills up to four text views
 * in the order given by scheduleItems keys and hides any view beyond the last item. Trip duration
 * is the difference of two parsed times, wrapped past midnight.
 */
package co.tallato.schedules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.tallato.databinding.SchedulesAdapterRowBinding
import co.tallato.gtfs.Agency
import co.tallato.gtfs.DataObjects.Schedule
import co.tallato.gtfs.Stop
import co.tallato.gtfs.StopTime
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.schedules.ScheduleItem

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ScheduleItemsRecyclerview constructor(
	private val stopTimes: MutableList<StopTime>?,
	private val schedules: MutableList<Schedule>?,
	private val scheduleItems : List<ScheduleItem>?,
	private val originStop : Stop?,
	private val destinationStop : Stop?,
	private val agencies: List<Agency>?,
) : RecyclerView.Adapter<ScheduleItemsRecyclerview.ViewHolder>(){
    init {

        // stopTimes takes precedence; when it is null, schedules must be non-null or sorting
        // throws.
        if(stopTimes != null){
            Collections.sort(stopTimes, StopTimeComparator())
        }else {
            Collections.sort(schedules, ScheduleComparator())
        }
        notifyDataSetChanged()
    }

	/**
	 * Turns "13:05:00" into "1:05 PM" in an English locale; if parsing fails, the current time is
	 * formatted instead.
	 */
	private fun dateFormatter(value: String): String {
		val date1 = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
		val date2 = SimpleDateFormat("h:mm a", Locale.getDefault())
		var date = Date()
		try {
			date = date1.parse(value)
		} catch (e: ParseException) {
			e.printStackTrace()
		}
		return date2.format(date)
	}

	class ViewHolder( val binding : SchedulesAdapterRowBinding) : RecyclerView.ViewHolder(binding.root)

	private inner class ScheduleComparator : Comparator<Schedule> {
		override fun compare(lhs: Schedule, rhs: Schedule): Int {
			// Sorts ascending, so "08:00:00" before "09:30:00" gives -1.
			val timeslice = parseTime(lhs.tripDepartureTime, rhs.tripDepartureTime)
			return if (timeslice.second > timeslice.first) {
				-1
			} else if (timeslice.first == timeslice.second) {
				0
			} else {
				1
			}
		}
	}


	private inner class StopTimeComparator : Comparator<StopTime> {
		override fun compare(lhs: StopTime, rhs: StopTime): Int {
			val timeslice = parseTime(lhs.departureTime, rhs.departureTime)
			return if (timeslice.second > timeslice.first) {
				-1
			} else if (timeslice.first == timeslice.second) {
				0
			} else {
				1
			}
		}
	}

    /**
     * Linear search by id; returns null when agencies is null or no id matches.
     */
    private fun getAgency(agencyId: String?): Agency? {
        agencies?.let {
            for(agency in it){
                if(agency.agency_id == agencyId){
                    return agency
                }
            }
        }
        return null
    }

    // isDeparture parameter is used to decide whether the calling function want you to return departure or arrival time
    // if isDeparture is true then departure time is returned else arrival is returned
    private fun getStopTimeZoneTime(aSchedule: Schedule?, aStoptime: StopTime?, isDeparture: Boolean): String {
        // The schedule's agency id wins, and the stop time's id is the fallback.
        var agencyId = aSchedule?.agencyId
        if(agencyId == null){
            agencyId = aStoptime?.agencyId
        }
        // A non-null schedule is always read first; a null time in the chosen object throws
        // through !!.
        var departureTime: String = if(isDeparture) {
            (if (aSchedule != null) aSchedule.tripDepartureTime else aStoptime!!.departureTime)!!
        } else {
            (if (aSchedule != null) aSchedule.tripArrivalTime else aStoptime!!.arrivalTime)!!
        }

        // Converting the time from the agency's time zone to the stop's time zone.
        /** Find agency with agencyId if exist else return departureTime*/
        val agency = getAgency(agencyId) ?: return departureTime
        // The raw time is read in the agency's zone.
        val gmtFormat = SimpleDateFormat("HH:mm:ss", Locale.ROOT)
        gmtFormat.timeZone = TimeZone.getTimeZone(agency.agency_timezone)

        val date2 = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        try {
            // With no stop zone, both formatters share the agency zone and the string comes back
            // unchanged; with agency America/New_York and origin stop America/Chicago, "08:00:00"
            // becomes "07:00:00".
            if((if (isDeparture) originStop?.stopTimezone else destinationStop?.stopTimezone).isNullOrEmpty()){
                date2.timeZone = gmtFormat.timeZone
            }else {
                // stopTimezone is the time zone of the origin or destination stop.
                val stopTimezone: String? = if (isDeparture) originStop?.stopTimezone else destinationStop?.stopTimezone
                date2.timeZone = TimeZone.getTimeZone(stopTimezone)
            }
            // On a parse failure the unconverted string is returned.
            departureTime = date2.format(gmtFormat.parse(departureTime))!!

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return departureTime
    }

    // trip time as the elapsed time between the two times
    private fun getTripTime(departureTime: String, arrivalTime: String) : String {
        var value = ""
        try {
            val gmtFormat = SimpleDateFormat("HH:mm:ss", Locale.ROOT)
            // Without a matching agency, both formatters keep the default zone.
            val agency = getAgency(destinationStop?.agenctId)
            agency?.let {
                // The first argument is parsed in the destination stop's zone, or the agency zone
                // if the stop has none; the second is parsed in the origin stop's zone.
                gmtFormat.timeZone = TimeZone.getTimeZone(destinationStop?.stopTimezone ?: it.agency_timezone)
            }
            val date2 = SimpleDateFormat("HH:mm:ss", Locale.ROOT)
            getAgency(destinationStop?.agenctId)?.let {
                date2.timeZone = TimeZone.getTimeZone(originStop?.stopTimezone ?: agency?.agency_timezone)
            }
            val cal1 = Calendar.getInstance()
            val cal2 = Calendar.getInstance()
            cal1.time = gmtFormat.parse(departureTime)
            cal2.time = date2.parse(arrivalTime)

            // value stays empty if either parse fails.
            value = TallatoSDK.SDKUtility.getElapsedTime(getTimeDifferenceInMillis(cal1.timeInMillis, cal2.timeInMillis), false)
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }
        return value
    }

    // straight difference of departure and arrival of trip in milliseconds,
    // plus one day when the difference is negative
    private fun getTimeDifferenceInMillis(departure : Long, arrival : Long) : Long {
        // For example, 900,000 and 84,600,000 give -83,700,000, and adding one day gives
        // 2,700,000, which is 45 minutes; zero stays 0.
        var difference = departure - arrival
        if (difference <= -1) {
            difference = departure + 24 * 60 * 60 * 1000 - arrival
        }
        return difference
    }

    /**
     * Shared by both comparators; a string that fails to parse keeps the current time.
     */
    private fun parseTime(time1: String, time2: String): Pair<Long, Long> {
		val format = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
		var date1 = Date()
		var date2 = Date()
		try {
			date1 = format.parse(time1)
			date2 = format.parse(time2)
		} catch (e: ParseException) {
			e.printStackTrace()
		}
		return  Pair(date1.time, date2.time)
	}

	/**
	 * Clears the very lists the caller passed in, since the adapter holds the same references.
	 */
	fun clear(){
		this.stopTimes?.clear()
		this.schedules?.clear()
		this.notifyDataSetChanged()
	}

    override fun getItemCount(): Int
    {
        // Uses the same precedence as the sort in init.
        stopTimes?.let {
            return it.size
        }
        return schedules!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // Both lists are indexed by the same position, but only the non-null one is read.
        val departureTime = getStopTimeZoneTime(schedules?.get(position) ,stopTimes?.get(position), true)  // true to get departure time
        val arrivalTime = getStopTimeZoneTime(schedules?.get(position) ,stopTimes?.get(position), false) // false to get Arrival time of trip
        val tripNumber = stopTimes?.get(position)?.tripId ?: schedules?.get(position)?.tripId
        val textViews = mutableListOf(
            binding.trainText,
            binding.departsText,
            binding.arrivalsText,
            binding.tripsText
        )
        // Item i drives text view i in the order train, departs, arrivals, trips; an unmatched key
        // leaves that view's text as it was.
        for(i in textViews.indices){
            if (scheduleItems != null && scheduleItems.size - 1 >= i) {
                if(scheduleItems[i].key.equals("\$trip_short_name", ignoreCase = true)) textViews[i]?.text = tripNumber
                else if(scheduleItems[i].key.equals("\$trip_departure_time", ignoreCase = true)) textViews[i]?.text = dateFormatter(departureTime)
                else if(scheduleItems[i].key.equals("\$trip_arrival_time", ignoreCase = true)) textViews[i]?.text = dateFormatter(arrivalTime)
                else if(scheduleItems[i].key.equals("\$trip_time", ignoreCase = true)) textViews[i]?.text = getTripTime(arrivalTime, departureTime)
            } else {
                textViews[i]?.visibility = View.GONE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row itself.
        val binding =  SchedulesAdapterRowBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return ViewHolder(binding)
    }
}
