package co.tallato.domain.interactor.fare_medium;

import android.app.Application;

import co.tallato.domain.repository.FareMediumRepository;

import dagger.internal.Factory;

import rx.Scheduler;

public final class GetFareMediumContents_Factory implements Factory<GetFareMediumContents> {
  /**
   * Static creator that calls the package-private constructor from generated code.
   */
  public static GetFareMediumContents newGetFareMediumContents(
      FareMediumRepository repository, Scheduler subscribeScheduler,
      Scheduler observeScheduler, Application context) {
    return new GetFareMediumContents(repository, subscribeScheduler,
        observeScheduler, context);
  }
}
