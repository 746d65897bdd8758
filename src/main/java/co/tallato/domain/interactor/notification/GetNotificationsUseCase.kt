/*
 * Fetches the user's notifications from the repository and returns the response unchanged; the
 * error handler only goes to the UseCaseV2 base.
 */
package co.tallato.domain.interactor.notification

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notification.NotificationResponse
import co.tallato.domain.repository.NotificationRepository

/**
 * Loads the notifications of the current user.
 */
class GetNotificationsUseCase(private val repository: NotificationRepository, handler: ErrorHandler) :
    UseCaseV2<Unit, NotificationResponse>(handler) {
    /**
     * The Unit query carries nothing; the repository call takes no arguments.
     */
    override suspend fun execute(query: Unit): Response<NotificationResponse> = repository.getNotifications()
}
