/*
 * Fetches the payment methods an organization accepts, by two routes that make the same repository
 * call. buildObservable maps each BMResponse to its flattened method list for the Rx UseCase
 * pipeline. getLiveData instead runs the call in a coroutine, blocks until the first response
 * arrives and reports the outcome as Loading, Success or Failure through LiveData.
 */
package co.tallato.domain.interactor.product

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.ProductRepository

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler
import rx.functions.Func1
import rx.observables.BlockingObservable

import timber.log.Timber

class GetAcceptedPaymentMethodsUseCase internal constructor(
    repository: ProductRepository,
    threadScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
    application: Application
) :
    UseCase<GetAcceptedPaymentMethodsUseCaseValue, List<String?>?, ProductRepository>(
        repository,
        threadScheduler,
        postExecutionScheduler,
        application
    ) {

    fun getLiveData(value: GetAcceptedPaymentMethodsUseCaseValue?): LiveData<Result<List<String>?>> {
        val liveData: MediatorLiveData<Result<List<String>?>> = MediatorLiveData()
        liveData.postValue(Result.Loading(null))
        // postValue is used throughout because this block runs off the main thread. The Loading
        // value posted above is later replaced by Success or Failure.
        GlobalScope.launch {
            try {
                // A null value or a null organizationUuid throws at the !! here. That exception is
                // caught below and becomes a Failure.
                val response: BlockingObservable<BMResponse> = repository.getAcceptedPaymentMethods(value?.organizationUuid!!).asObservable().toBlocking()
                if (hasErrors(response.first()))
                    liveData.postValue(Result.Failure(getErrorList(response.first())))
                else
                    liveData.postValue(Result.Success(response.first().data.acceptedPaymentMethod?.getAllPaymentMethods()))
            } catch (e: Exception) {
                Timber.e(e.message)
                // Any exception, whether from the !! above or from the blocking call, ends as a
                // Failure holding one BMError with code 0.
                liveData.postValue(Result.Failure(arrayListOf(BMError(0, ""))))
            }
        }
        return liveData
    }


    /**
     * The mapped list is null when the response carries no acceptedPaymentMethod.
     */
    override fun buildObservable(requestValues: GetAcceptedPaymentMethodsUseCaseValue): Observable<List<String?>?> {
        return repository.getAcceptedPaymentMethods(requestValues.organizationUuid)
            .map(Func1<co.tallato.domain.model.common.BMResponse, List<String?>?> { response ->
                response.data.acceptedPaymentMethod?.getAllPaymentMethods()
            })
    }
}
