/*
 * Serves notifications by choosing between the remote and local entity stores, based on
 * NetworkManager's availability check at call time. Offline, the local store answers directly.
 * Online, the remote list is written through saveNotifications, and the caller receives the list
 * the local store returns from that save rather than the raw remote list. Marking a notification
 * as read goes only to the local store.
 */
package co.tallato.data.notification

import co.tallato.data.RepositoryImpl
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.notification.local.NotificationLocalEntityStore
import co.tallato.data.notification.remote.NotificationRemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notification.Notification
import co.tallato.domain.model.notification.NotificationResponse
import co.tallato.domain.repository.NotificationRepository

class NotificationRepositoryImpl(
    networkManager: NetworkManager,
    cloudStore: NotificationRemoteEntityStore,
    localStore: NotificationLocalEntityStore
) : RepositoryImpl<NotificationRemoteEntityStore, NotificationLocalEntityStore>(
    networkManager, cloudStore, localStore
),
    NotificationRepository {

    override suspend fun getNotifications(): Response<NotificationResponse> {
        // The network check happens once per call, before any store is touched; the local store is
        // used only when it reports no network.
        return if (!networkManager.isNetworkAvailable()) {
            localEntityStore.getNotifications()
        } else {
            val getRemoteNotificationsResponse = remoteEntityStore.getNotifications()
            // A response without data is returned as is, so a remote error reaches the caller.
            // A missing list becomes an empty list, which is still saved, and the wrapper is
            // rebuilt with data only.
            val remoteData = getRemoteNotificationsResponse.data ?: return getRemoteNotificationsResponse
            val remoteList: List<Notification> =
                remoteData.notifications?.toMutableList() ?: mutableListOf()
            // Callers see the list returned by the local store after saving, so any difference
            // between stored and fetched items shows up in the result.
            val locallySavedNotifications = saveNotifications(remoteList)
            Response(
                data = NotificationResponse(
                    notifications = locallySavedNotifications
                )
            )
        }
    }

    /**
     * No remote call is made, whatever the network state; the result comes straight from the local
     * store.
     */
    override suspend fun markNotificationAsRead(notificationId: String?): Response<Boolean> {
        return localEntityStore.markNotificationAsRead(notificationId)
    }

    /**
     * Public helper used by getNotifications; it delegates to the local store and returns that
     * store's list.
     */
    suspend fun saveNotifications(notifications: List<Notification>): List<Notification> =
        localEntityStore.saveNotifications(notifications)
}
