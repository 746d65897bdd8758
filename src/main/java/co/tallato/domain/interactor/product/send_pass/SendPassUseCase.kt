/*
 * Sends a pass to an email address and reports the outcome as LiveData. getLiveData starts a
 * coroutine that awaits the repository call and then posts Loading, Success or Failure. The Rx
 * path from buildObservable carries no data.
 */
package co.tallato.domain.interactor.product.send_pass

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.SendPassRepository

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class SendPassUseCase(repository: SendPassRepository, subscribeScheduler: Scheduler?, observeScheduler: Scheduler?, application: Application?) :
        UseCase<SendPassUseCaseValue, Data, SendPassRepository>(repository,
                subscribeScheduler, observeScheduler, application) {


    fun getLiveData(requestValues: SendPassUseCaseValue) : LiveData<Result<Data>> {

        val liveData = MediatorLiveData<Result<Data>>()
        // postValue only keeps the last value posted before the main thread dispatches. A fast
        // reply can therefore replace Loading before any observer sees it.
        liveData.postValue(Result.Loading(null))

        // GlobalScope is not tied to any lifecycle, so the request keeps running after observers
        // go away.
        GlobalScope.launch {

            try {

                val sendPassAsync = repository.sendPassAsync(requestValues.passUuid, requestValues.receiverEmail)
                val sendPassResponse = sendPassAsync.await()

                // The base class's hasErrors decides failure. The body's data is posted only when
                // no errors are reported.
                if (hasErrors(sendPassResponse))
                    liveData.postValue(Result.Failure(getErrorList(sendPassResponse)))
                else
                    liveData.postValue(Result.Success(sendPassResponse.data))

            } catch (e: Exception) {
                Timber.e(e.message)
                // Any thrown exception becomes a one-item failure list with error code 0.
                liveData.postValue(Result.Failure(ArrayList<BMError>().apply { this.add(BMError(0, "")) }))
            }
        }
        return liveData
    }

    /**
     * Observable.empty completes without emitting, so results come only from getLiveData.
     */
    override fun buildObservable(value: SendPassUseCaseValue?): Observable<Data> {
       return Observable.empty()
    }
}
