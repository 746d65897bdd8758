/*
 * Saves a default payment method through the Rx-based UseCase base class. The caller wraps a
 * PutDefaultPaymentMethod body in the nested request value. buildObservable returns the
 * repository's Observable of BMResponse without mapping it. The schedulers and Application are
 * only passed on to the base constructor.
 */
package co.tallato.domain.interactor.payments

import android.app.Application

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.PaymentsRepository
import co.tallato.sdk.post_body.PutDefaultPaymentMethod

import rx.Observable
import rx.Scheduler

/**
 * The internal constructor means instances can only be built inside this module.
 */
class SaveDefaultPaymentMethodUseCase internal constructor(
    repository: PaymentsRepository,
    threadScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<SaveDefaultPaymentMethodUseCase.SaveDefaultPaymentMethodUseCaseValue, BMResponse, PaymentsRepository>(
        repository,
        threadScheduler,
        postExecutionScheduler,
        application
    ) {

    override fun buildObservable(requestValues: SaveDefaultPaymentMethodUseCaseValue): Observable<BMResponse> {
        return repository.saveDefaultPaymentMethod(requestValues.putDefaultPaymentMethod)
    }

    class SaveDefaultPaymentMethodUseCaseValue(val putDefaultPaymentMethod: PutDefaultPaymentMethod) :
        UseCase.RequestValues
}
