/*
 * Repository for transit schedule data. It answers every query it exposes from the local store:
 * agencies, origin stops, stops for a given origin, and schedules between two stops for a Date.
 * The remote store and network manager are only handed to RepositoryImpl. Each result comes back
 * synchronously, already wrapped in a Response by the local store.
 */
package co.tallato.data.schedules

import co.tallato.data.RepositoryImpl
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.schedules.local.GTFSLocalEntityStore
import co.tallato.data.schedules.remote.GTFSRemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.GTFSRepository
import co.tallato.gtfs.Agency
import co.tallato.gtfs.DataObjects.Schedule
import co.tallato.gtfs.Stop
import java.util.Date

/**
 * @param {RemoteEntityStore} remoteStore - GTFS repository remote storage
 * @param {LocalEntityStore} localStore - GTFS repository local storage
 *
 */
class GTFSRepositoryImpl(networkManager: NetworkManager,
                         remoteStore: GTFSRemoteEntityStore,
                         localStore: GTFSLocalEntityStore) :
        RepositoryImpl<GTFSRemoteEntityStore, GTFSLocalEntityStore>(networkManager, remoteStore, localStore),
        GTFSRepository {

    override fun getAgencies() : Response<List<Agency>> {
        return localEntityStore.getAgencies()
    }

    /**
     * The origin stop id is passed through unchanged, and the local store decides which stops
     * count as destinations.
     */
    override fun getDestinations(originStopId: String): Response<List<Stop>> {
        return localEntityStore.getDestinations(originStopId)
    }

    override fun getOriginStops(): Response<List<Stop>> {
        return localEntityStore.getOriginStops()
    }

    /**
     * The parameter is named date here but dateTime in the store. The same Date object is
     * forwarded, so any time-of-day part also reaches the local query.
     */
    override fun getSchedules(fromStopId: String, toStopId: String, date: Date): Response<List<Schedule>> {
        return localEntityStore.getSchedules(fromStopId, toStopId, date)
    }


}
