/*
 * Gives the domain layer notification settings by sending both reads and updates straight to the
 * remote store. The network manager and local store are handed to the RepositoryImpl base, but
 * these methods do not use them, so nothing is cached locally here.
 */
package co.tallato.data.notification_settings

import co.tallato.data.RepositoryImpl
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStore
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStore
import co.tallato.domain.model.notificationSettings.NotificationSettingTypes
import co.tallato.domain.repository.NotificationSettingsRepository

class NotificationSettingsRepositoryImpl(
    networkManager: NetworkManager,
    cloudStore: NotificationSettingsRemoteEntityStore,
    localStore: NotificationSettingsLocalEntityStore
)
    : RepositoryImpl<NotificationSettingsRemoteEntityStore, NotificationSettingsLocalEntityStore>(
    networkManager,
    cloudStore,
    localStore
),NotificationSettingsRepository{
   override suspend fun getNotificationsSettings() =
      remoteEntityStore.getNotificationSettings()

    /**
     * The return type is inferred from the remote store's method, so any change there carries
     * through to this one.
     */
    override suspend fun updateNotificationPermissions(types: NotificationSettingTypes) =
        remoteEntityStore.updateNotificationPermissions(types)

}
