/*
 * Loads one page of ticket history as LiveData: getLiveData posts a Loading state at once, then
 * fetches from the repository on a GlobalScope coroutine and posts either Success with the
 * response data or Failure with an error list. The Rx path from buildObservable completes without
 * emitting anything.
 */
package co.tallato.domain.interactor.ticket_history

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.TicketHistoryRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.Observable
import rx.Scheduler
import timber.log.Timber

class TicketHistoryUseCase(repository: TicketHistoryRepository, subscribeScheduler: Scheduler,
                           observeScheduler: Scheduler, context: Application) : UseCase<TicketHistoryUseCaseValue, Data,
    TicketHistoryRepository>(repository, subscribeScheduler, observeScheduler,
    context) {
    override fun buildObservable(value: TicketHistoryUseCaseValue): Observable<Data> {
        return Observable.empty()
    }

    fun getLiveData(requestValue: TicketHistoryUseCaseValue): LiveData<Result<Data>> {
        val mediatorLiveData = MediatorLiveData<Result<Data>>()
        // postValue is used because the coroutine below runs on a background dispatcher; Loading
        // carries null data.
        mediatorLiveData.postValue(Result.Loading(null))
        GlobalScope.launch{
            try{
                // await suspends until the repository's deferred result arrives, and a failed
                // request throws here and is handled by the catch below.
                val danResponse = repository.getTicketHistoryAsync(requestValue.perPage, requestValue.status, requestValue.nextPageURL).await()
                if(hasErrors(danResponse)){
                    mediatorLiveData.postValue(Result.Failure(getErrorList(danResponse)))
                }else{
                    mediatorLiveData.postValue(Result.Success(danResponse.data))
                }
            }catch (e: Throwable){
                Timber.e(e.message)
                // Any thrown error is reported as a single BMError with code 0, so observers get a
                // Failure instead of staying in Loading.
                val error = BMError(0, "")
                val errorList = arrayListOf(error)
                mediatorLiveData.postValue(Result.Failure(errorList))
            }
        }
        return mediatorLiveData
    }
}
