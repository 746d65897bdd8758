/*
 * Dagger factory that builds PurchaseOrderUseCase from five providers. get() pulls a fresh value
 * from each provider and calls the package-private constructor, so each call yields a new use case
 * instance. Static helpers either wrap providers into a factory or build the use case directly
 * from plain values.
 */
package co.tallato.domain.interactor.product;

import android.app.Application;

import co.tallato.domain.repository.ProductRepository;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class PurchaseOrderUseCase_Factory implements Factory<PurchaseOrderUseCase> {
    /**
     * Each provider is held and read only when get() runs, not when the factory is built.
     */
    private final Provider<ProductRepository> repositoryProvider;

    private final Provider<Scheduler> executeSchedulerProvider;

    private final Provider<Scheduler> postSchedulerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<BMNetwork> networkProvider;

    public PurchaseOrderUseCase_Factory(Provider<ProductRepository> repositoryProvider, Provider<Scheduler> executeSchedulerProvider, Provider<Scheduler> postSchedulerProvider, Provider<Application> applicationProvider, Provider<BMNetwork> networkProvider) {
        this.repositoryProvider = repositoryProvider;
        this.executeSchedulerProvider = executeSchedulerProvider;
        this.postSchedulerProvider = postSchedulerProvider;
        this.applicationProvider = applicationProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public PurchaseOrderUseCase get() {
        return new PurchaseOrderUseCase(repositoryProvider.get(), executeSchedulerProvider.get(), postSchedulerProvider.get(), applicationProvider.get(), networkProvider.get());
    }

    public static PurchaseOrderUseCase_Factory create(Provider<ProductRepository> repositoryProvider, Provider<Scheduler> executeSchedulerProvider, Provider<Scheduler> postSchedulerProvider, Provider<Application> applicationProvider, Provider<BMNetwork> networkProvider) {
        return new PurchaseOrderUseCase_Factory(repositoryProvider, executeSchedulerProvider, postSchedulerProvider, applicationProvider, networkProvider);
    }


    /**
     * Builds the use case directly from already-resolved values, bypassing the providers.
     */
    public static PurchaseOrderUseCase newPurchaseOrderUseCase(
            ProductRepository repository, Scheduler executeScheduler, Scheduler postScheduler, Application application, BMNetwork network) {
        return new PurchaseOrderUseCase(repository, executeScheduler, postScheduler, application, network);
    }
}
