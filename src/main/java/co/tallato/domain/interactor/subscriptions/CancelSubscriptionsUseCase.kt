/*
 * Cancels a subscription through the repository and reports the outcome as LiveData: Loading
 * first, then one Success with the returned data or one Failure with an error list. The Rx
 * observable this use case must supply emits nothing, so getLiveData does the work.
 */
package co.tallato.domain.interactor.subscriptions

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.SubscriptionsRepository

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class CancelSubscriptionsUseCase(
        repository: SubscriptionsRepository,
        subscribeScheduler: Scheduler,
        observeScheduler: Scheduler,
        context: Application
) : UseCase<CancelSubscriptionsUseCaseValue, Data, SubscriptionsRepository>(repository, subscribeScheduler, observeScheduler, context) {


    override fun buildObservable(value: CancelSubscriptionsUseCaseValue): Observable<Data> {
        return Observable.empty()
    }

    fun getLiveData(requestValues: CancelSubscriptionsUseCaseValue): LiveData<Result<Data>> {
        val result = MediatorLiveData<Result<Data>>()
        // postValue lets the background coroutine write to this LiveData too, but LiveData keeps
        // only the latest pending post, so observers may never see Loading.
        result.postValue(Result.Loading(null))
        GlobalScope.launch {
            try {
                val dataResult =
                        repository.cancelSubscriptions(requestValues.subscriptionUuid, requestValues.jsonObject).await()
                if (hasErrors(dataResult)) {
                    result.postValue(Result.Failure(getErrorList(dataResult)))
                } else {
                    result.postValue(Result.Success(dataResult.data))
                }
            } catch (e: Exception) {
                Timber.e(e.message)
                // Any thrown exception is logged and turned into a Failure holding one fixed
                // BMError, so the LiveData still ends in a final state.
                result.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
            }
        }
        return result
    }

}
