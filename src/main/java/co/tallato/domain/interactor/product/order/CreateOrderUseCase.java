/*
 * Creates an order through the repository and unwraps the response, using the CreateOrder body and
 * the order reference that PurchaseRequestValues prepares.
 */
package co.tallato.domain.interactor.product.order;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.repository.ProductRepository;

import rx.Observable;
import rx.Scheduler;

public class CreateOrderUseCase extends UseCase<PurchaseRequestValues, Data, ProductRepository> {

    public CreateOrderUseCase(ProductRepository repository, Scheduler executeScheduler, Scheduler postScheduler, Application application) {
        super(repository, executeScheduler, postScheduler, application);
    }

    @Override
    public Observable<Data> buildObservable(PurchaseRequestValues parameters) {
        // map keeps only the response's data payload, so callers never see the BMResponse wrapper.
        return repository.createOrder(parameters.createOrder, parameters.orderReference)
                .map(BMResponse::getData);
    }
}
