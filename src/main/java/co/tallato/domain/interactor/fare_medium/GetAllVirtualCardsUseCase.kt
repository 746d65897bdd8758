/*
 * Loads every virtual fare medium from the repository and exposes the outcome as LiveData: first
 * Loading, then Failure with errors or Success with the fare medium list. The Rx path returns an
 * empty Observable, so results arrive only through getLiveData.
 */
package co.tallato.domain.interactor.fare_medium

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.repository.FareMediumRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.Observable
import rx.Scheduler
import timber.log.Timber

class GetAllVirtualCardsUseCase(repository: FareMediumRepository,
                                threadScheduler: Scheduler,
                                postExecutionScheduler: Scheduler,
                                application: Application) : UseCase<UseCase.RequestValues, List<FareMedium>, FareMediumRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    override fun buildObservable(values: UseCase.RequestValues?): Observable<List<FareMedium>> =Observable.empty()

    fun getLiveData(values: UseCase.RequestValues?): LiveData<Result<List<FareMedium>>> {

        var actionsLiveData = MediatorLiveData<Result<List<FareMedium>>>()

        actionsLiveData.postValue(Result.Loading(null))
            // Runs on GlobalScope's default dispatcher with no switch to IO, so every update goes
            // through postValue from a background thread.
            GlobalScope.launch {
                try {

                    val response = repository.getAllVirtualCardsAsync().await()


                    val errors = if (hasErrors(response)) getErrorList(response) else (null)
                    if (errors != null)
                        actionsLiveData.postValue(Result.Failure(errors))
                    else actionsLiveData.postValue(Result.Success(response.data.fareMediums))
                } catch (throwable: Exception) {
                    Timber.e(throwable.message)
                    val errors = arrayListOf(BMError(0, ""))
                    actionsLiveData.postValue(Result.Failure(errors))
                }
            }
        return actionsLiveData as LiveData<Result<List<FareMedium>>>
    }
}
