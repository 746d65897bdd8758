/*
 * Declares suspending calls to read notification settings and to update notification permissions
 * from a setting-types object. Both return their results inside Response.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notificationSettings.NotificationSettingTypes
import co.tallato.domain.model.notificationSettings.NotificationSettingsResponse

interface NotificationSettingsRepository : Repository {
    suspend fun getNotificationsSettings(): Response<NotificationSettingsResponse>
    suspend fun updateNotificationPermissions(notificationSettingRequest: NotificationSettingTypes): Response<BMResponse>
}
