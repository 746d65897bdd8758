/*
 * Loads payment methods either as an Rx observable filtered by organization or as LiveData.
 * buildObservable passes the request's organization UUID to the repository and maps the response
 * to its paymentMethods. getLiveData instead awaits getPaymentMethodsAsync on a GlobalScope
 * coroutine. It posts Loading, then Success or Failure.
 */
package co.tallato.domain.interactor.payments

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.PaymentsRepository
import co.tallato.sdk.model.payment_methods.PaymentMethods

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class GetPaymentMethodsUseCase(
    repository: PaymentsRepository?,
    threadScheduler: Scheduler?,
    postExecutionScheduler: Scheduler?,
    application: Application?
) : UseCase<GetPaymentMethodsUseCaseValue, PaymentMethods, PaymentsRepository>(
    repository,
    threadScheduler,
    postExecutionScheduler,
    application
) {

    /**
     * A null value, or a null organizationUUID, reaches the repository as a null organization.
     */
    override fun buildObservable(value: GetPaymentMethodsUseCaseValue?): Observable<PaymentMethods> {
        return repository
            .getPaymentMethods(value?.organizationUUID)
            .map {
                it.paymentMethods
            }
    }

    /**
     * The value parameter is not read here, because getPaymentMethodsAsync takes no organization.
     * So this path returns the same request whatever value is given.
     */
    fun getLiveData(value: GetPaymentMethodsUseCaseValue?): LiveData<Result<PaymentMethods>> {
        val liveData: MediatorLiveData<Result<PaymentMethods>> = MediatorLiveData()
        liveData.postValue(Result.Loading(null))

        GlobalScope.launch {
            try {
                val response = repository.getPaymentMethodsAsync().await()

                if (hasErrors(response)){
                    val errorList = getErrorList(response)
                    liveData.postValue(Result.Failure(errorList))
                    return@launch
                }

                // paymentMethods is posted without a non-null check, so Success can carry whatever
                // the response holds.
                val paymentMethods = response.data.paymentMethods
                liveData.postValue(Result.Success(paymentMethods))
            } catch (e: Exception) {
                // Every exception is logged, then collapsed into a single BMError(0, "") Failure.
                Timber.e(e.message)
                val bmErrors = arrayListOf(BMError(0, ""))
                liveData.postValue(Result.Failure(bmErrors))
            }
        }

        return liveData
    }
}
