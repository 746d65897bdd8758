package co.tallato.data.schedules.local

import co.tallato.data.data_store.local.LocalEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.gtfs.Agency
import co.tallato.gtfs.DataObjects.Schedule
import co.tallato.gtfs.Stop
import java.util.Date

/**
 * Interface defines contract of local data source
 * for retrieving GTFS schedule related data
 *
 */
interface GTFSLocalEntityStore : LocalEntityStore {
    fun getAgencies() : Response<List<Agency>>
    fun getDestinations(originStopId: String): Response<List<Stop>>
    fun getOriginStops(): Response<List<Stop>>
    /**
     * Each call wraps its rows in a Response synchronously; callers should keep these reads off
     * the main thread.
     */
    fun getSchedules(fromStopId: String, toStopId: String, dateTime: Date): Response<List<Schedule>>
}
