/*
 * Submits a purchase and then refreshes the pass list before reporting success. buildObservable
 * sends the prepared CreateOrder through the repository and waits 300 ms after the response. It
 * then evicts every cached pass and asks the network layer for usable passes. Only when cloud
 * passes arrive does the stream emit the purchase response's data and complete, so a successful
 * purchase is reported only after the pass reload succeeds.
 */
package co.tallato.domain.interactor.product;

import android.app.Application;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.sdk.BMErrors;
import co.tallato.sdk.GetAvailablePasses;
import co.tallato.sdk.Pass;
import co.tallato.sdk.Passes;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.passcache.PassCacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Emitter;
import rx.Observable;
import rx.Scheduler;

public class PurchaseOrderUseCase extends UseCase<PurchaseOrderRequestValues, Data, ProductRepository> {

    private final BMNetwork network;
    private final Application application;

    /**
     * Package-private; instances come from PurchaseOrderUseCase_Factory in the same package. The
     * application is kept because the pass fetch needs it.
     */
    PurchaseOrderUseCase(ProductRepository repository, Scheduler executeScheduler, Scheduler postScheduler, Application application, BMNetwork network) {
        super(repository, executeScheduler, postScheduler, application);
        this.network = network;
        this.application = application;
    }

    @Override
    protected Observable<Data> buildObservable(PurchaseOrderRequestValues parameters) {
        // No extra query parameters are sent; the map stays empty.
        Map<String, String> queryMap = new HashMap<>();
        // The delay gives the purchase time to settle before passes are reloaded. Any error from
        // the purchase call skips the whole flatMap.
        return repository.purchaseProducts(parameters.createOrder, queryMap)
                .delay(300, TimeUnit.MILLISECONDS)
                .flatMap(response -> {
                    // The cache is cleared before fetching, so pass reads after this purchase do
                    // not return stale, pre-purchase entries.
                    PassCacheManager.get().evictAll();
                    // The callback-based pass fetch is wrapped as an Observable. LATEST
                    // backpressure keeps only the newest pending value.
                    return Observable.create(subscriber ->
                            network.getAvailablePasses(application, new GetAvailablePasses.GetPassesCallback() {
                                @Override
                                public void onCloudPasses(Passes passes) {
                                    // The emitted value is the purchase response data and not the
                                    // passes. The passes only signal that the reload finished.
                                    subscriber.onNext(response.getData());
                                    subscriber.onCompleted();
                                }

                                @Override
                                public void onLocalPasses(ArrayList<Pass> arrayList) {

                                }

                                @Override
                                public void onError(BMErrors bmErrors) {
                                    // With no error entries the subscriber gets a generic error,
                                    // so the stream still terminates.
                                    if (bmErrors.getErrors() != null && !bmErrors.getErrors().isEmpty()) {
                                        subscriber.onError(
                                                TallatoException.fromError(
                                                        co.tallato.domain.model.common.BMError.fromError(
                                                                bmErrors.getErrors().get(0)
                                                        )
                                                )
                                        );
                                    } else {
                                        subscriber.onError(new IllegalStateException("Failed to load passes"));
                                    }
                                }
                            }, "usable", String.valueOf(10), String.valueOf(1))
                            , Emitter.BackpressureMode.LATEST);
                });
    }
}
