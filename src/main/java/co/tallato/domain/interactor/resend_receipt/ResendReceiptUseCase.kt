/*
 * Resends one order's receipt and reports the outcome as LiveData. getLiveData posts Loading
 * first, then a coroutine awaits the repository's async resend and posts Success or Failure. The
 * Rx observable from the base class emits nothing here.
 */
package co.tallato.domain.interactor.resend_receipt

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.ResendReceiptRepository

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class ResendReceiptUseCase(
    repository: ResendReceiptRepository,
    subscribeScheduler: Scheduler?,
    observeScheduler: Scheduler?,
    context: Application?
) : UseCase<ResendReceiptUseCaseValue, Data, ResendReceiptRepository>(repository,
    subscribeScheduler, observeScheduler, context) {

    override fun buildObservable(requestValues: ResendReceiptUseCaseValue): Observable<Data> {
        return Observable.empty()
    }

    fun getLiveData(requestValue: ResendReceiptUseCaseValue): LiveData<Result<Data>> {
        val data = MediatorLiveData<Result<Data>>()
        // postValue is needed because results arrive from a background coroutine. It keeps only
        // the latest pending value, so a fast response can replace Loading before observers see
        // it.
        data.postValue(Result.Loading(null))
        GlobalScope.launch {
            try {
                val response = repository.resendReceiptAsync(requestValue.orderUUID).await()
                // Errors carried inside a completed response become a Failure with the base
                // class's error list. Only thrown exceptions reach the catch.
                if (hasErrors(response)) {
                    data.postValue(Result.Failure(getErrorList(response)))
                } else {
                    data.postValue(Result.Success(response.getData()))
                }
            } catch (e: Exception) {
                Timber.e(e.message)
                // Any exception from the call or await gives one generic error with code 0, and
                // the message is only logged.
                data.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
            }
        }
        return data
    }
}
