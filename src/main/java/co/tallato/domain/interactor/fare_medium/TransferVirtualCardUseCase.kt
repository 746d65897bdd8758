/*
 * Transfers a virtual card through the repository and reports the outcome as LiveData rather than
 * the Rx stream the UseCase base builds. getLiveData posts Loading, then a coroutine awaits the
 * call and posts Success or Failure.
 */
package co.tallato.domain.interactor.fare_medium

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.FareMediumRepository

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

public class TransferVirtualCardUseCase(
    repository: FareMediumRepository,
    threadScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<FareMediumRequestValues, Boolean, FareMediumRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    public fun getLiveData(fareMediumRequestValues: FareMediumRequestValues): LiveData<Result<Boolean>> {
        val liveData = MediatorLiveData<Result<Boolean>>()
        liveData.postValue(Result.Loading(null))
        GlobalScope.launch {
            try {
                val response = repository.transferVirtualCardAsync(fareMediumRequestValues.fareMediumId).await()
                // Errors inside the response become Failure; otherwise only the data's success
                // flag is emitted.
                if (hasErrors(response)) {
                    liveData.postValue(Result.Failure(getErrorList(response)))
                } else {
                    liveData.postValue(Result.Success(response.data.success))
                }
            } catch (e: Exception) {
                Timber.e(e.message)
                // Thrown exceptions are logged and collapsed into one BMError with code 0 and an
                // empty message.
                liveData.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
            }
        }
        return liveData
    }

    /**
     * Emits nothing, so the result comes only from getLiveData.
     */
    override fun buildObservable(fareMediumRequestValues: FareMediumRequestValues): Observable<Boolean> = Observable.empty()

}
