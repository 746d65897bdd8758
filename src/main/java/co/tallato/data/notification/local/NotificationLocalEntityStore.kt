/*
 * Local notification store contract. It inherits the remote contract, so it can serve
 * getNotifications offline. It adds marking a notification as read and saving a list, which
 * returns the stored list.
 */
package co.tallato.data.notification.local

import co.tallato.data.data_store.local.LocalEntityStore
import co.tallato.data.notification.remote.NotificationRemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notification.Notification

interface NotificationLocalEntityStore : NotificationRemoteEntityStore, LocalEntityStore {

    suspend fun markNotificationAsRead(notificationId: String?): Response<Boolean>

    suspend fun saveNotifications(notifications: List<Notification>): List<Notification>
}
