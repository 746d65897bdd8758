/*
 * Counts unread notifications for the Rx UseCase base: buildObservable wraps the suspend
 * repository fetch in a callable, so every subscription fetches again and emits one count.
 */
package co.tallato.domain.interactor.notification

import android.app.Application
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.repository.NotificationRepository
import kotlinx.coroutines.runBlocking
import rx.Observable
import rx.Scheduler

/**
 * Emits how many of the user's notifications are not read yet.
 */
class GetUnreadNotificationsCount(
    repository: NotificationRepository,
    subscribeScheduler: Scheduler,
    observeScheduler: Scheduler,
    context: Application
) : UseCase<UseCase.EmptyRequestValues?, Int, NotificationRepository>(
    repository,
    subscribeScheduler,
    observeScheduler,
    context
) {
    override fun buildObservable(values: EmptyRequestValues?): Observable<Int> = Observable.fromCallable {
        // runBlocking holds whichever thread subscribes until the suspend call returns.
        val response = runBlocking { repository.getNotifications() }
        // Null data or a null list gives 0; three notifications with one read emit 2.
        response.data?.notifications.orEmpty().count { !it.read }
    }
}
