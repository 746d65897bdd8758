/*
 * Gson wrapper reading the fare capping list under the "result" key.
 */
package co.tallato.domain.model.init_fare_capping

import com.google.gson.annotations.SerializedName

data class InitFareCappingData(
    @SerializedName("result")
    val fareCappingList: List<InitFareCapping>
)
