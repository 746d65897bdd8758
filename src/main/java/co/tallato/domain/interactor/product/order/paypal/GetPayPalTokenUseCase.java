/*
 * Fetches a Braintree client token from the product repository and emits just that token string.
 */
package co.tallato.domain.interactor.product.order.paypal;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.interactor.product.GetPayPalTokenRequestValue;
import co.tallato.domain.repository.ProductRepository;

import rx.Observable;
import rx.Scheduler;

public class GetPayPalTokenUseCase extends UseCase<GetPayPalTokenRequestValue, String, ProductRepository> {
    public GetPayPalTokenUseCase(ProductRepository productRepository, Scheduler subscribeScheduler, Scheduler observeScheduler, Application application) {
        super(productRepository, subscribeScheduler, observeScheduler, application);
    }

    @Override
    protected Observable<String> buildObservable(GetPayPalTokenRequestValue getPayPalTokenRequestValue) {
        // The request value is never read, so every call makes the same repository request.
        // Everything in the response except the client token is dropped.
        return repository.getPayPalToken().map(response -> response.getData().getBrainTreeClientToken());
    }
}
