/*
 * Sends one notification id to the repository to be marked read and returns its Boolean response
 * unchanged; the error handler only goes to the UseCaseV2 base.
 */
package co.tallato.domain.interactor.notification

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.NotificationRepository

/**
 * Marks one notification as read by its id.
 */
class MarkNotificationAsReadUseCase(private val repository: NotificationRepository, handler: ErrorHandler) :
    UseCaseV2<NotificationRequestValues, Boolean>(handler) {
    override suspend fun execute(query: NotificationRequestValues): Response<Boolean> =
        repository.markNotificationAsRead(query.id)
}
