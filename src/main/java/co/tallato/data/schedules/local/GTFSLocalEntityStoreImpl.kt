/*
 * Local store that answers schedule queries from a GTFS database reached through GTFSDbHelper.
 * Each helper result is wrapped in a Response with only its data argument set. onOpenRequested
 * asks the helper for a writable database, and the query methods call the helper directly.
 */
package co.tallato.data.schedules.local

import android.content.Context
import co.tallato.data.data_store.local.SQLCipherLocalStore
import co.tallato.domain.model.common.Response
import co.tallato.gtfs.Agency
import co.tallato.gtfs.DataObjects.Schedule
import co.tallato.gtfs.Stop
import java.util.Date

/**
 * Local data source for GTFS schedule data, backed by the GTFS database
 *
 */
class GTFSLocalEntityStoreImpl(context: Context) :
        SQLCipherLocalStore(context), GTFSLocalEntityStore {

    /**
     * One helper per store instance, built from the same context that is passed to
     * SQLCipherLocalStore.
     */
    private val dbHelper = GTFSDbHelper(context)

    override fun deleteAll() {
    }

    override fun onOpenRequested() {
        // The returned database handle is discarded; only the call on the helper matters.
        dbHelper.getWritableDatabase()
    }

    override fun getAgencies(): Response<List<Agency>> = Response(data =  dbHelper.getAgencies())
    override fun getDestinations(originStopId: String): Response<List<Stop>> = Response(data =  dbHelper.getDestinations(originStopId))
    /**
     * Origin stops are whatever the helper's getStops returns, with no filtering by origin here.
     */
    override fun getOriginStops(): Response<List<Stop>> = Response(data =  dbHelper.getStops())
    /**
     * Both stop ids and the Date go unchanged to the helper's getStopTimesWithDuration.
     */
    override fun getSchedules(fromStopId: String, toStopId: String, dateTime: Date): Response<List<Schedule>> =
            Response(data =  dbHelper.getStopTimesWithDuration(fromStopId, toStopId, dateTime))
}
