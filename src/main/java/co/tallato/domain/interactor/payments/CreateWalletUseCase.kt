/*
 * Creates a wallet through the payments repository and exposes the outcome as LiveData. The Rx
 * path from the base UseCase is not used for this: buildObservable yields an empty observable.
 * getLiveData posts Loading, then awaits createWalletAsync on a GlobalScope coroutine and posts
 * either Success with the response data or Failure.
 */
package co.tallato.domain.interactor.payments

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.PaymentsRepository

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class CreateWalletUseCase(
    repository: PaymentsRepository,
    threadScheduler: Scheduler?,
    postExecutionScheduler: Scheduler?,
    application: Application?
) : UseCase<CreateWalletUseCaseValue, Data, PaymentsRepository>(
    repository,
    threadScheduler,
    postExecutionScheduler,
    application
) {
    /**
     * Anyone who runs this use case through the Rx path gets completion with no items and no
     * wallet request.
     */
    override fun buildObservable(value: CreateWalletUseCaseValue?): Observable<Data> {
        return Observable.empty()
    }

    /**
     * The request's wallet is sent as is. The LiveData starts out with Loading and later receives
     * exactly one final result.
     */
    fun getLiveData(requestValues: CreateWalletUseCaseValue): LiveData<Result<Data>> {
        val liveData: MediatorLiveData<Result<Data>> = MediatorLiveData()
        liveData.postValue(Result.Loading(null))

        GlobalScope.launch {
            try {
                val response = repository.createWalletAsync(requestValues.wallet).await()
                // The result is assigned in either branch, so the coroutine makes a single
                // postValue call for it.
                val result: Result<Data>

                if (hasErrors(response)){
                    val errorList = getErrorList(response)
                    result = Result.Failure(errorList)
                } else {
                    result = Result.Success(response.data)
                }
                liveData.postValue(result)
            } catch (e: Exception) {
                // Exceptions are logged and then reported as one BMError(0, "") in place of the
                // response's error list.
                Timber.e(e.message)
                val bmErrors = arrayListOf(BMError(0, ""))
                liveData.postValue(Result.Failure(bmErrors))
            }
        }

        return liveData
    }
}
