package co.tallato.domain.interactor.product;

import android.app.Application;

import co.tallato.domain.repository.ProductRepository;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;

import rx.Scheduler;

/**
 * Creates the use case with the same dependencies as its constructor, which is package-private.
 */
public final class PurchaseOrderUseCase_Factory implements Factory<PurchaseOrderUseCase> {

    public static PurchaseOrderUseCase newPurchaseOrderUseCase(
            ProductRepository repository, Scheduler executeScheduler, Scheduler postScheduler, Application application, BMNetwork network) {
        return new PurchaseOrderUseCase(repository, executeScheduler, postScheduler, application, network);
    }
}
