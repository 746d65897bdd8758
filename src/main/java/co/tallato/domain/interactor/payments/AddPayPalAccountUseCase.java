/*
 * Sends a PayPal account payload to PaymentsRepository.addPayPalAccount. It then emits the list of
 * PayPal payment methods from the response rather than the whole response.
 */
package co.tallato.domain.interactor.payments;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.PaymentsRepository;
import co.tallato.sdk.pojo.PayPalAccount;

import java.util.List;

import rx.Observable;
import rx.Scheduler;

public class AddPayPalAccountUseCase extends UseCase<AddPayPalAccountUseCaseValue, List<PayPalAccount>, PaymentsRepository> {

    public AddPayPalAccountUseCase(PaymentsRepository repository,
                                   Scheduler subscribeScheduler,
                                   Scheduler observeScheduler,
                                   Application context) {
        super(repository, subscribeScheduler, observeScheduler, context);
    }

    @Override
    protected Observable<List<PayPalAccount>> buildObservable(AddPayPalAccountUseCaseValue requestValue) {
        // The map keeps only the response's Braintree PayPal payment method list, so subscribers
        // receive a list of PayPalAccount.
        return repository.addPayPalAccount(requestValue.accountPayload)
                .map(data -> data.getBraintreePaypalPaymentMethods());
    }
}
