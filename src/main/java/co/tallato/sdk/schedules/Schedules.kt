/*
 * Gson-mapped container of schedule items plus the gtfs_url string.
 */
package co.tallato.sdk.schedules

import com.google.gson.annotations.SerializedName

data class Schedules(
    @SerializedName("schedule_items")
    val schedule_items: List<ScheduleItem> = arrayListOf(),@SerializedName("gtfs_url")
    var gtfs_url: String
)
