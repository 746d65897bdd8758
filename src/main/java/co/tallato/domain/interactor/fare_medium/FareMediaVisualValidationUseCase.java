/*
 * Fetches the visual validation configuration for fare media from FareMediumRepository as a
 * UseCase that takes no request values.
 */
package co.tallato.domain.interactor.fare_medium;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.fare_medium.FareMediumVisualValidation;
import co.tallato.domain.repository.FareMediumRepository;

import rx.Observable;
import rx.Scheduler;

public class FareMediaVisualValidationUseCase extends UseCase<UseCase.EmptyRequestValues, FareMediumVisualValidation, FareMediumRepository> {
	/**
	 * The constructor is package-private, so instances come from
	 * FareMediaVisualValidationUseCase_Factory or other code in this package.
	 */
	FareMediaVisualValidationUseCase(FareMediumRepository repository, Scheduler subscribeScheduler, Scheduler observeScheduler, Application context) {
		super(repository, subscribeScheduler, observeScheduler, context);
	}

	@Override
	protected Observable<FareMediumVisualValidation> buildObservable(EmptyRequestValues requestValue) {
		// The request value is ignored, so getObservable() with no arguments, which passes null,
		// is fine here.
		return repository.getFareMediaVisualValidationConfigs();
	}
}
