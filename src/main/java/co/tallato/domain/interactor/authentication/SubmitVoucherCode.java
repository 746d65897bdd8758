/*
 * Sends a map of voucher codes to AuthenticationRepository.submitVoucherCode and emits the
 * BMResponse it returns, using the scheduling, registration and logout handling of UseCase.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.repository.AuthenticationRepository;

import rx.Observable;
import rx.Scheduler;

public class SubmitVoucherCode extends UseCase<SubmitVoucherCodeRequestValues, BMResponse, AuthenticationRepository> {

	public SubmitVoucherCode(AuthenticationRepository repository, Scheduler subscribeScheduler, Scheduler observeScheduler, Application context) {
		super(repository, subscribeScheduler, observeScheduler, context);
	}

	@Override
	protected Observable<BMResponse> buildObservable(SubmitVoucherCodeRequestValues requestValue) {
		// The request values must not be null, because their voucherCodes field is read directly.
		return repository.submitVoucherCode(requestValue.voucherCodes);
	}
}
