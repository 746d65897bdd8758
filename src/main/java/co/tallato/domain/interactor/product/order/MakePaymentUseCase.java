/*
 * Sends a payment for an existing order through the repository. It returns the raw BMResponse
 * without unwrapping its data.
 */
package co.tallato.domain.interactor.product.order;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.repository.ProductRepository;

import rx.Observable;
import rx.Scheduler;

public class MakePaymentUseCase extends UseCase<MakePaymentRequestValues, BMResponse, ProductRepository> {

    public MakePaymentUseCase(ProductRepository repository, Scheduler executeScheduler, Scheduler postScheduler, Application application) {
        super(repository, executeScheduler, postScheduler, application);
    }

    @Override
    public Observable<BMResponse> buildObservable(MakePaymentRequestValues parameters) {
        // All three values are forwarded unchanged and in this order; no validation happens here.
        return repository.makePayment(parameters.orderId, parameters.makePayment, parameters.sessionId);
    }
}
