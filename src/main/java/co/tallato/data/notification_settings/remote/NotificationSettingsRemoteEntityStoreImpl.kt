/*
 * Remote notification settings store that hands the application and both API clients to
 * OvertureRestApiStore, then forwards each call directly to the inherited coroutineApi. No
 * mapping, caching or error handling happens here, so whatever Response the API call yields
 * reaches the repository unchanged, and any exception it throws propagates to the caller.
 */
package co.tallato.data.notification_settings.remote

import android.app.Application

import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notificationSettings.NotificationSettingTypes
import co.tallato.domain.model.notificationSettings.NotificationSettingsResponse

class NotificationSettingsRemoteEntityStoreImpl(
    application: Application,
    overtureRestApi: OvertureRestApi,
    api: CoroutineOvertureApi
) : OvertureRestApiStore(
    application,
    overtureRestApi,
    api
), NotificationSettingsRemoteEntityStore {
    override suspend fun getNotificationSettings(): Response<NotificationSettingsResponse> =
        coroutineApi.getNotificationSettings()
    
    override suspend fun updateNotificationPermissions(notificationSettingUpdate: NotificationSettingTypes)
            : Response<BMResponse> =
        coroutineApi.updateNotificationPermissions(notificationSettingUpdate)
}
