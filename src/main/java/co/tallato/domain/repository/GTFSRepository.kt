/*
 * Declares blocking, non-suspending lookups of agencies, origin stops, destinations reachable from
 * a stop id, and schedules between two stop ids from a date, so callers choose the thread.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.Response
import co.tallato.gtfs.Agency
import co.tallato.gtfs.DataObjects.Schedule
import co.tallato.gtfs.Stop
import java.util.Date

interface GTFSRepository: Repository {
    fun getAgencies(): Response<List<Agency>>
    fun getOriginStops(): Response<List<Stop>>
    fun getDestinations(fromId: String): Response<List<Stop>>
    fun getSchedules(fromId: String, toId: String, fromDate: Date) : Response<List<Schedule>>
}
