package co.tallato.domain.interactor.notification

import co.tallato.domain.interactor.UseCase

/**
 * The id of the notification to mark as read.
 */
class NotificationRequestValues(val id: String) : UseCase.RequestValues
