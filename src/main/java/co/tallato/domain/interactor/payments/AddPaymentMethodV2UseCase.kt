/*
 * Adds a payment method and reports the outcome, either through an Rx observable or through
 * LiveData. The Rx path goes through the repository's addPaymentMethod and keeps only the
 * payment-methods part of its response. The LiveData path calls a separate async repository method
 * on a GlobalScope coroutine. It posts Loading first, then either Success with the payment methods
 * or Failure with an error list. The coroutine is not tied to any lifecycle, so it runs to
 * completion even if no one observes the returned LiveData anymore.
 */
package co.tallato.domain.interactor.payments

import android.app.Application

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.repository.PaymentsRepository
import co.tallato.sdk.model.payment_methods.PaymentMethods
import co.tallato.sdk.post_body.PostPaymentMethod

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Observable
import rx.Scheduler

import timber.log.Timber

class AddPaymentMethodV2UseCase(
    repository: PaymentsRepository,
    threadScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<AddPaymentMethodV2UseCase.AddPaymentMethodUseCaseValue, PaymentMethods, PaymentsRepository>(
    repository,
    threadScheduler,
    postExecutionScheduler,
    application
) {

    /**
     * The base UseCase runs this observable on its schedulers, and the map trims the response down
     * to its paymentMethods.
     */
    override fun buildObservable(requestValues: AddPaymentMethodUseCaseValue): Observable<PaymentMethods> {
        return repository.addPaymentMethod(requestValues.postPaymentMethod)
            .map {
                it.paymentMethods
            }
    }

    class AddPaymentMethodUseCaseValue(val postPaymentMethod: PostPaymentMethod) : UseCase.RequestValues

    /**
     * Returns at once with a Loading value queued, and the coroutine later posts the final result.
     * Because postValue only hands the latest pending value to the main thread, observers may see
     * just the final result if it arrives quickly.
     */
    fun getLiveData(requestValues: AddPaymentMethodUseCaseValue): MutableLiveData<Result<PaymentMethods>> {
        val liveData: MediatorLiveData<Result<PaymentMethods>> = MediatorLiveData()
        liveData.postValue(Result.Loading(null))

        GlobalScope.launch {
            try {
                val response = repository.addV2PaymentMethodAsync(requestValues.postPaymentMethod).await()

                // Errors reported in the response take precedence over its data, and return@launch
                // stops the coroutine before the Success post.
                if (hasErrors(response)){
                    val errorList = getErrorList(response)
                    liveData.postValue(Result.Failure(errorList))
                    return@launch
                }

                // A null paymentMethods throws here, and the catch below turns that into a
                // Failure.
                val paymentMethods = response.data.paymentMethods!!
                liveData.postValue(Result.Success(paymentMethods))
            } catch (e: Exception) {
                Timber.e(e.message)
                // Any exception, from the network call or the non-null assertion, becomes a single
                // BMError built from 0 and an empty string. The exception message only goes to
                // Timber.
                val bmErrors = arrayListOf(BMError(0, ""))
                liveData.postValue(Result.Failure(bmErrors))
            }
        }

        return liveData
    }
}
