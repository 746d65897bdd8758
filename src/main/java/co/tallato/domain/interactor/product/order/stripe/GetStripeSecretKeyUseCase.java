/*
 * Starts a payment through the payment use case and pulls the Stripe client secret and publishable
 * key out of the payment fields of its response. The result is a small immutable pair. Both
 * strings are empty when the response carries no payment fields.
 */
package co.tallato.domain.interactor.product.order.stripe;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.interactor.product.order.MakePaymentRequestValues;
import co.tallato.domain.interactor.product.order.MakePaymentUseCase;
import co.tallato.domain.repository.ProductRepository;

import rx.Observable;
import rx.Scheduler;

public class GetStripeSecretKeyUseCase extends UseCase<MakePaymentRequestValues, GetStripeSecretKeyUseCase.ReturnValue, ProductRepository> {

    private final MakePaymentUseCase makePaymentUseCase;

    public GetStripeSecretKeyUseCase(ProductRepository productRepository,
                                     Scheduler subscribeScheduler,
                                     Scheduler observeScheduler,
                                     Application application,
                                     MakePaymentUseCase makePaymentUseCase) {
        super(productRepository, subscribeScheduler, observeScheduler, application);
        this.makePaymentUseCase = makePaymentUseCase;
    }

    @Override
    protected Observable<ReturnValue> buildObservable(MakePaymentRequestValues makePaymentRequestValues) {
        return makePaymentUseCase
                .buildObservable(makePaymentRequestValues)
                .observeOn(subscribeScheduler)
                .map(response -> response.getData().getPayment())
                .map(payment -> {
                    String clientSecret = "";
                    String publishableKey = "";
                    // A null map and an empty map both keep the empty defaults. A non-empty map
                    // that lacks either key gives null for that value, not an empty string.
                    if (payment != null && payment.size() > 0) {
                        clientSecret = payment.get("client_secret");
                        publishableKey = payment.get("publishable_key");
                    }
                    return new ReturnValue(clientSecret, publishableKey);
                });
    }

    /**
     * A static nested holder, so instances carry no reference to the use case that built them.
     */
    public static class ReturnValue {
        public final String clientSecret;
        public final String publishableKey;

        public ReturnValue(String clientSecret, String publishableKey) {
            this.clientSecret = clientSecret;
            this.publishableKey = publishableKey;
        }
    }
}
