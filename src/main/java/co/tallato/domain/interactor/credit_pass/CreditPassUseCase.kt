/*
 * Requests a credit pass from the repository and reports the outcome as LiveData instead of
 * through the base UseCase's Rx path. getLiveData posts Loading, awaits the repository call on the
 * IO dispatcher, and then posts either Failure with the response's errors or Success with its
 * data.
 */
package co.tallato.domain.interactor.credit_pass

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.credit_pass.CreditPassRequest
import co.tallato.domain.repository.CreditPassRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class CreditPassUseCase(repository: CreditPassRepository, subscribeScheduler: Scheduler?, observeScheduler: Scheduler?, context: Application?) :
        UseCase<CreditPassUseCase.CreditPassUseCaseValue, Data, CreditPassRepository>(repository, subscribeScheduler, observeScheduler, context) {

    fun getLiveData(requestValues: CreditPassUseCaseValue): LiveData<Result<Data>> {
        val listLiveData = MediatorLiveData<Result<Data>>()
        // postValue is needed because every later update comes from a background thread, and
        // Loading is queued before the request starts.
        listLiveData.postValue(Result.Loading(null))
        // GlobalScope is not tied to any observer, so the request keeps running even if nobody
        // observes the returned LiveData.
        GlobalScope.launch {
            launch(Dispatchers.IO) {
                try {
                    val response = repository.creditPassAsync(requestValues.creditPassRequest, requestValues.deeplinkJwtToken).await()
                    if (hasErrors(response)) {
                        val failure = Result.Failure<Data>(getErrorList(response))
                        listLiveData.postValue(failure)
                    } else {
                        val loaded = Result.Success(response.data)
                        listLiveData.postValue(loaded)
                    }
                } catch (e: Throwable) {
                    Timber.e(e.message)
                    // Any exception, including a failed await, becomes a single BMError with code
                    // 0.
                    listLiveData.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
                }
            }
        }
        return listLiveData
    }

    override fun buildObservable(value: CreditPassUseCaseValue?): Observable<Data> {
        // Returns an empty stream, so only getLiveData performs the request.
        return Observable.empty()
    }

    class CreditPassUseCaseValue(val creditPassRequest: CreditPassRequest, val deeplinkJwtToken: String) : UseCase.RequestValues
}
