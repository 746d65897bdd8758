/*
 * Gson maps the event_list array into a list of FareEventDetail entries.
 */
package co.tallato.domain.model.activate_fare

import com.google.gson.annotations.SerializedName

data class FareEventListResponse (
    @SerializedName("event_list") val fareEventList: List<FareEventDetail>
)
