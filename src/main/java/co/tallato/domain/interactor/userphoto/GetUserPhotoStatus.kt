package co.tallato.domain.interactor.userphoto

import android.app.Application
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.repository.UserPhotoRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import rx.Scheduler
import rx.subjects.PublishSubject
import timber.log.Timber

class GetUserPhotoStatus(repository: UserPhotoRepository,
                         subscribeScheduler: Scheduler,
                         observeScheduler: Scheduler,
                         context: Application) :
    UseCase<UseCase.EmptyRequestValues?, String, UserPhotoRepository>(
        repository,
        subscribeScheduler,
        observeScheduler,
        context
    ) {

    /**
     * Emits the photo status once and then completes; the subject is returned before the coroutine
     * has emitted anything.
     */
    override fun buildObservable(values: EmptyRequestValues?): PublishSubject<String> {
        val subject = PublishSubject.create<String>()
        // Exceptions thrown inside the launched coroutine are logged here and sent to the
        // subject, so subscribers see an error event for them.
        val coroutineExceptionHandler = object :
            AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Timber.tag("GetUserPhotoStatusExcep").e(exception.message)
                subject.onError(exception)
            }
        }
        GlobalScope.launch(coroutineExceptionHandler) {
            // Errors reach subscribers through the exception handler; doOnError returns a new observable
            // that is never subscribed, so it forwards nothing.
            async {
                subject.onNext(getUserPhoto())
                subject.doOnError {
                    subject.onError(it)
                }
                subject.onCompleted()
            }
        }

        return subject
    }

    private suspend fun getUserPhoto(): String? {
        val response = repository.getUserPhoto()
        // Null when the response has no data, no photo or no status.
        return response.data?.userPhoto?.status
    }
}
