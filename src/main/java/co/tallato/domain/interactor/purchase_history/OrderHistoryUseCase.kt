/*
 * Loads one page of order receipts as LiveData. getLiveData posts Loading, then awaits the
 * repository in a coroutine and posts Success with the data or Failure with errors.
 * buildObservable yields nothing.
 */
package co.tallato.domain.interactor.purchase_history

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.OrderHistoryRepository

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class OrderHistoryUseCase(repository: OrderHistoryRepository, subscribeScheduler : Scheduler?, observeScheduler : Scheduler?, application: Application?) :
        UseCase<OrderHistoryUseCaseValue, Data, OrderHistoryRepository>(repository, subscribeScheduler, observeScheduler, application) {

    fun getLiveData(requestValue : OrderHistoryUseCaseValue) : LiveData<Result<Data>> {

        val liveData = MediatorLiveData<Result<Data>>()
        // Loading may be coalesced away if the result is posted before the main thread runs.
        liveData.postValue(Result.Loading(null))

        // This coroutine runs outside any lifecycle and finishes even if nothing is observing.
        GlobalScope.launch {

            try {

                // The four paging and sort values are forwarded unchanged to getReceiptsAsync.
                val receiptsAsync = repository.getReceiptsAsync(requestValue.perPage, requestValue.pageNo, requestValue.sortBy, requestValue.order)
                val rawOrders = receiptsAsync.await()
                // Errors reported in the response go out as Failure through getErrorList instead
                // of Success.
                if (hasErrors(rawOrders))
                    liveData.postValue(Result.Failure(getErrorList(rawOrders)))
                else
                    liveData.postValue(Result.Success(rawOrders.data))

            } catch (e: Exception) {
                Timber.e(e.message)
                // Exceptions are logged, then collapsed into a single error with code 0.
                liveData.postValue(Result.Failure(ArrayList<BMError>().apply { this.add(BMError(0, "")) }))
            }
        }
        return liveData
    }

    override fun buildObservable(value: OrderHistoryUseCaseValue?): Observable<Data> {
        // The Rx path completes empty, so callers must use getLiveData.
        return Observable.empty()
    }
}
