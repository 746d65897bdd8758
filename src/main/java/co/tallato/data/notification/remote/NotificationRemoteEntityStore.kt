/*
 * Defines how notifications are fetched from the server, wrapped in the domain Response type.
 */
package co.tallato.data.notification.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notification.NotificationResponse

interface NotificationRemoteEntityStore  : RemoteEntityStore{
    suspend fun getNotifications(): Response<NotificationResponse>
}
