package co.tallato.domain.interactor.notification_settings

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notificationSettings.NotificationSettingsResponse
import co.tallato.domain.repository.NotificationSettingsRepository

/**
 * Use case to get information about notification toggle for individual users
 *
 * @param repository for notification repo
 * @param handler error handler
 */
class GetNotificationSettingsUseCase constructor(private val repository: NotificationSettingsRepository, handler: ErrorHandler) : UseCaseV2<Unit, NotificationSettingsResponse>(handler) {
    /**
     * Takes no input, so the request value is Unit, and the repository reads the settings for the
     * current user. Any failure is left to the error handler given to UseCaseV2.
     */
    override suspend fun execute(notificationSettingsRequestValues: Unit): Response<NotificationSettingsResponse> = repository.getNotificationsSettings()
}
