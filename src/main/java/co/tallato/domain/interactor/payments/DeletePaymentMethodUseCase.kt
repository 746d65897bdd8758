/*
 * Deletes a payment method by UUID through the Rx-based UseCase. The caller wraps the UUID in the
 * nested request value, and the base class runs the observable built here. The repository's
 * BMResponse is passed on unchanged.
 */
package co.tallato.domain.interactor.payments

import android.app.Application

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.PaymentsRepository

import rx.Observable
import rx.Scheduler

class DeletePaymentMethodUseCase(
    repository: PaymentsRepository,
    threadScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<DeletePaymentMethodUseCase.DeletePaymentMethodUseCaseValue, BMResponse, PaymentsRepository>(
    repository,
    threadScheduler,
    postExecutionScheduler,
    application
) {

    /**
     * The observable is passed through without mapping, so the caller sees the repository's
     * response and errors directly.
     */
    override fun buildObservable(requestValues: DeletePaymentMethodUseCaseValue): Observable<BMResponse>  {
        return repository.deletePaymentMethod(requestValues.paymentUUID)
    }

    class DeletePaymentMethodUseCaseValue(val paymentUUID: String) : UseCase.RequestValues
}
