/*
 * Fetches notifications from the server by forwarding to the coroutineApi inherited from
 * OvertureRestApiStore. application and overtureRestApi are used only to build that base.
 */
package co.tallato.data.notification.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.notification.NotificationResponse

class NotificationRemoteEntityStoreImpl(application: Application,overtureRestApi: OvertureRestApi,api: CoroutineOvertureApi):OvertureRestApiStore(application,overtureRestApi,api),NotificationRemoteEntityStore{
    override suspend fun getNotifications(): co.tallato.domain.model.common.Response<NotificationResponse> {
        // Returns the API's Response as it is, with no caching or mapping here.
        return coroutineApi.getNotifications()
    }

}
