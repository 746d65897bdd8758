package co.tallato.data.schedules.remote

import co.tallato.data.data_store.remote.RemoteEntityStore

/**
 * Interface defines contract of remote data source
 * for GTFS schedule related data
 *
 */
interface GTFSRemoteEntityStore : RemoteEntityStore
