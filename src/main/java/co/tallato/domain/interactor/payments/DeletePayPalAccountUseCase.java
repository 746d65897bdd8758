/*
 * Removes a PayPal account by id through PaymentsRepository.deletePayPalAccount. It emits the Data
 * that the repository returns.
 */
package co.tallato.domain.interactor.payments;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.repository.PaymentsRepository;

import rx.Observable;
import rx.Scheduler;

public class DeletePayPalAccountUseCase extends UseCase<DeletePayPalAccountUseCaseValue, Data, PaymentsRepository> {

    public DeletePayPalAccountUseCase(PaymentsRepository repository,
                                   Scheduler subscribeScheduler,
                                   Scheduler observeScheduler,
                                   Application context) {
        super(repository, subscribeScheduler, observeScheduler, context);
    }

    @Override
    protected Observable<Data> buildObservable(DeletePayPalAccountUseCaseValue requestValue) {
        // The request values must not be null, because accountId is read directly from them.
        return repository.deletePayPalAccount(requestValue.accountId);
    }
}
