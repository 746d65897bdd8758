/*
 * Loads the subscriptions of a fare medium through the repository and exposes them as LiveData:
 * Loading first, then one Success with the data or one Failure with an error list. The Rx
 * observable it must supply emits nothing, so getLiveData does the work.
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

class SubscriptionsUseCase(
        repository: SubscriptionsRepository,
        subscribeScheduler: Scheduler,
        observeScheduler: Scheduler,
        context: Application
) : UseCase<SubscriptionsUseCaseValue, Data, SubscriptionsRepository>(repository, subscribeScheduler, observeScheduler, context) {


    override fun buildObservable(value: SubscriptionsUseCaseValue): Observable<Data> {
        return Observable.empty()
    }

    fun getLiveData(requestValue: SubscriptionsUseCaseValue): LiveData<Result<Data>> {
        val result = MediatorLiveData<Result<Data>>()
        // This is posted rather than set so the coroutine can write from a background thread, but
        // only the latest pending post reaches observers, so a fast reply can hide Loading.
        result.postValue(Result.Loading(null))
        GlobalScope.launch {
            try {
                val dataResult = repository.getSubscriptions(requestValue.fareMediumId).await()
                // hasErrors and getErrorList come from UseCase; a result they flag becomes a
                // Failure, and any other result has its data posted as Success.
                if (hasErrors(dataResult)) {
                    result.postValue(Result.Failure(getErrorList(dataResult)))
                } else {
                    result.postValue(Result.Success(dataResult.data))
                }
            } catch (e: Exception) {
                Timber.e(e.message)
                result.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
            }
        }
        return result
    }

}
