package co.tallato.domain.interactor.fare_medium;

import android.app.Application;

import co.tallato.domain.repository.FareMediumRepository;

import dagger.internal.Factory;

import rx.Scheduler;

public final class GetFareMedia_Factory implements Factory<GetFareMedia> {
  /**
   * Static creator so Dagger can reach the package-private constructor.
   */
  public static GetFareMedia newGetFareMedia(FareMediumRepository repository,
      Scheduler subscribeScheduler, Scheduler observeScheduler, Application context) {
    return new GetFareMedia(repository, subscribeScheduler,
        observeScheduler, context);
  }
}
