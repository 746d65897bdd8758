/*
 * Fetches a discount calculation from the repository and delivers it to observers as LiveData:
 * first Loading, then either Failure with the error list or Success with the discount data. The
 * inherited Rx hook returns an empty Observable, so callers get results only through getLiveData.
 * The request and the deeplink JWT travel together in DiscountCalculationUseCaseValue.
 */
package co.tallato.domain.interactor.discount

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.discount.DiscountCalculationRequest
import co.tallato.domain.model.discount.DiscountData
import co.tallato.domain.repository.DiscountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.Observable
import rx.Scheduler
import timber.log.Timber

class DiscountCalculationUseCase(
    repository: DiscountRepository,
    subscribeScheduler: Scheduler?,
    observeScheduler: Scheduler?,
    context: Application?) : UseCase<DiscountCalculationUseCase.DiscountCalculationUseCaseValue, DiscountData, DiscountRepository>(
        repository,
        subscribeScheduler,
        observeScheduler,
        context) {

    override fun buildObservable(value: DiscountCalculationUseCaseValue?): Observable<DiscountData> =Observable.empty()

    fun getLiveData(requestValues: DiscountCalculationUseCaseValue): LiveData<Result<DiscountData>> {

        val actionsLiveData = MediatorLiveData<Result<DiscountData>>()

        actionsLiveData.postValue(Result.Loading(null))

        // The outer coroutine starts on GlobalScope's default dispatcher and the repository call
        // runs in a child on Dispatchers.IO; postValue is used because neither runs on the main
        // thread.
        GlobalScope.launch {
            launch(Dispatchers.IO) {
                try {
                    val response = repository.discountCalculation(
                        requestValues.discountCalculationRequest,
                        requestValues.deeplinkJwtToken
                    ).await()
                    val errors = if (hasErrors(response)) getErrorList(response) else (null)
                    if (errors != null) actionsLiveData.postValue(Result.Failure(errors))
                    else {
                        actionsLiveData.postValue(Result.Success(response.data.discountData))
                    }
                } catch (throwable: Throwable) {
                    Timber.e(throwable.message)
                    // Any thrown error is logged and then reported as Success carrying null, so
                    // observers must accept null data.
                    actionsLiveData.postValue(Result.Success(null))
                }
            }
        }
        return actionsLiveData as LiveData<Result<DiscountData>>
    }

    class DiscountCalculationUseCaseValue(
        val discountCalculationRequest: DiscountCalculationRequest,
        val deeplinkJwtToken:String
    ) : UseCase.RequestValues

}
