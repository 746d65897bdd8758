/*
 * Sends a notification-preference update through the repository and returns its Response
 * unchanged. The NotificationSettingTypes value is unwrapped from the request values, and the
 * ErrorHandler is handed only to the UseCaseV2 base.
 */
package co.tallato.domain.interactor.notification_settings

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.NotificationSettingsRepository

/**
 * Use case update notification preference
 *
 * @param repository for notification repo
 * @param handler error handler
 */
class UpdateNotificationPermissionsUseCase constructor(private val repository: NotificationSettingsRepository, handler: ErrorHandler) : UseCaseV2<NotificationPermissionsRequestValues, BMResponse>(handler) {
    /**
     * No checks happen here; whatever setting types the caller built go straight to
     * updateNotificationPermissions.
     */
    override suspend fun execute(notificationPermissionsRequestValues: NotificationPermissionsRequestValues): Response<BMResponse> = repository.updateNotificationPermissions(notificationPermissionsRequestValues.notificationSettingTypes)

}
