/*
 * Reports the outcome of an iDEAL redirect for an order. The redirect result and order UUID from
 * the request value are wrapped into an IdealResult body and sent through the product repository,
 * and the response's data is emitted.
 */
package co.tallato.domain.interactor.product.order.ideal;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.sdk.post_body.IdealResult;

import rx.Observable;
import rx.Scheduler;

public class UpdateIdealResultUseCase extends UseCase<IdealResultRequestValue, Data, ProductRepository> {

    public UpdateIdealResultUseCase(ProductRepository productRepository,
                                    Scheduler subscribeScheduler,
                                    Scheduler observeScheduler,
                                    Application application) {
        super(productRepository, subscribeScheduler, observeScheduler, application);
    }

    @Override
    protected Observable<Data> buildObservable(IdealResultRequestValue requestValue) {
        // Only the data part reaches subscribers; the surrounding response wrapper is discarded
        // here.
        return repository.updateIdealResult(new IdealResult(requestValue.getRedirectResult(), requestValue.getOrderUUID())).map(BMResponse::getData);
    }

}
