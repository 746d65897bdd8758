/*
 * Declares the suspending remote calls for notification settings: one reads the current settings,
 * the other sends an updated NotificationSettingTypes value and returns the server's BMResponse.
 */
package co.tallato.data.notification_settings.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notificationSettings.NotificationSettingTypes
import co.tallato.domain.model.notificationSettings.NotificationSettingsResponse

interface NotificationSettingsRemoteEntityStore : RemoteEntityStore {
    suspend fun getNotificationSettings(): Response<NotificationSettingsResponse>
    
    suspend fun updateNotificationPermissions(notificationSettingUpdate: NotificationSettingTypes): Response<BMResponse>
}
