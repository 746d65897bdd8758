/*
 * Loads the contents of a single fare medium by id from FareMediumRepository, with the option of
 * forcing a refresh.
 */
package co.tallato.domain.interactor.fare_medium;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.domain.repository.FareMediumRepository;

import rx.Observable;
import rx.Scheduler;

public class GetFareMediumContents extends UseCase<FareMediumRequestValues, FareMediumContents, FareMediumRepository> {
	GetFareMediumContents(FareMediumRepository repository, Scheduler subscribeScheduler, Scheduler observeScheduler, Application context) {
		super(repository, subscribeScheduler, observeScheduler, context);
	}

	@Override
	protected Observable<FareMediumContents> buildObservable(FareMediumRequestValues requestValue) {
		// Reads both fields of the request values directly, so the request must not be null.
		// Calling getObservable() with no arguments would throw when the observable is built.
		return repository.getFareMediumContents(requestValue.fareMediumId, requestValue.refresh);
	}
}
