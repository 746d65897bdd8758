package co.tallato.data.schedules.remote

import android.app.Application
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore

/**
 * Remote data source for GTFS schedule resources
 */
class GTFSRemoteEntityStoreImpl(application: Application,
                                 overtureRestApi: OvertureRestApi) :
        OvertureRestApiStore(application, overtureRestApi), GTFSRemoteEntityStore {

}
