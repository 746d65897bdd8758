/*
 * Runs a card purchase as one chain: it creates an order, pays for it with that order's UUID, and
 * after a successful payment clears the local pass cache and waits for a fresh pass list from the
 * cloud before emitting true. A failure at any step ends the stream with an error instead: an
 * error from the order step, errors listed in the payment response, or a failed pass refresh. The
 * chain is only assembled in buildObservable, so nothing runs until the returned observable is
 * subscribed.
 */
package co.tallato.domain.interactor.product.order.card;

import android.app.Application;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.interactor.product.order.CreateOrderUseCase;
import co.tallato.domain.interactor.product.order.MakePaymentRequestValues;
import co.tallato.domain.interactor.product.order.MakePaymentUseCase;
import co.tallato.domain.interactor.product.order.PurchaseRequestValues;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.sdk.BMErrors;
import co.tallato.sdk.GetAvailablePasses;
import co.tallato.sdk.Pass;
import co.tallato.sdk.Passes;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.passcache.PassCacheManager;

import java.util.ArrayList;

import rx.Emitter;
import rx.Observable;
import rx.Scheduler;

public class CardPurchaseUseCase extends UseCase<PurchaseRequestValues, Boolean, ProductRepository> {

    private final CreateOrderUseCase createOrderUseCase;
    private final MakePaymentUseCase makePaymentUseCase;
    private final BMNetwork bmNetwork;

    public CardPurchaseUseCase(ProductRepository productRepository,
                               Scheduler subscribeScheduler,
                               Scheduler observeScheduler,
                               Application application,
                               CreateOrderUseCase createOrderUseCase,
                               MakePaymentUseCase makePaymentUseCase,
                               BMNetwork bmNetwork) {
        super(productRepository, subscribeScheduler, observeScheduler, application);
        this.createOrderUseCase = createOrderUseCase;
        this.makePaymentUseCase = makePaymentUseCase;
        this.bmNetwork = bmNetwork;
    }

    @Override
    protected Observable<Boolean> buildObservable(PurchaseRequestValues requestValues) {
        // The order UUID from the order step is the only value passed from the first call to the
        // second; the payment request also carries the caller's makePayment and orderReference
        // values unchanged.
        return createOrderUseCase
                .buildObservable(requestValues)
                .map(Data::getOrderUuid)
                .flatMap(orderUuid -> makePaymentUseCase
                        .buildObservable(new MakePaymentRequestValues(orderUuid, requestValues.makePayment, requestValues.orderReference))
                        .flatMap(response -> {
                            // Any non-empty error list counts as a failed payment, and the pass
                            // cache is then left untouched. Only the first error's message and
                            // code reach the subscriber; the others are dropped.
                            if (!response.getErrors().isEmpty()) {
                                co.tallato.domain.model.common.BMError BMError = response.getErrors().get(0);
                                return Observable.error(new TallatoException(BMError.getMessage(), BMError.getCode()));
                            } else {
                                // Payment went through: drop cached passes and reload them from the cloud
                                PassCacheManager.get().evictAll();
                                // Observable.create wraps the callback-based SDK call. The three
                                // string arguments are passed as fixed values. LATEST backpressure
                                // keeps only the newest pending item if the subscriber falls
                                // behind.
                                return Observable.create(e -> bmNetwork.getAvailablePasses(context, new GetAvailablePasses.GetPassesCallback() {
                                    @Override
                                    public void onCloudPasses(Passes passes) {
                                        // The emitted value is always true: the pass list itself
                                        // is not passed on, and only its arrival signals success.
                                        e.onNext(true);
                                        e.onCompleted();
                                    }

                                    // Left empty, so a local result neither emits nor completes
                                    // the stream; only the cloud callback or the error callback
                                    // ends it.
                                    @Override
                                    public void onLocalPasses(ArrayList<Pass> tickets) {

                                    }

                                    @Override
                                    public void onError(BMErrors errors) {
                                        // An error callback with a null or empty list still fails
                                        // the stream, with a generic error.
                                        if (errors.getErrors() != null && !errors.getErrors().isEmpty()) {
                                            e.onError(TallatoException.fromError(co.tallato.domain.model.common.BMError.fromError(errors.getErrors().get(0))));
                                        } else {
                                            e.onError(new IllegalStateException("Pass refresh failed"));
                                        }
                                    }
                                }, "available", "100", "1"), Emitter.BackpressureMode.LATEST);
                            }
                        }));
    }
}
