/*
 * Builds GetFareMedia instances for dagger. It holds one Provider for each constructor argument:
 * the repository, the subscribe scheduler, the observe scheduler and the Application. get() reads
 * each of them in that order and calls the package-private constructor. create wraps given
 * providers in a new factory. newGetFareMedia builds an instance straight from values, without any
 * provider.
 */
package co.tallato.domain.interactor.fare_medium;

import android.app.Application;

import co.tallato.domain.repository.FareMediumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetFareMedia_Factory implements Factory<GetFareMedia> {
  private final Provider<FareMediumRepository> repositoryProvider;

  private final Provider<Scheduler> subscribeSchedulerProvider;

  private final Provider<Scheduler> observeSchedulerProvider;

  private final Provider<Application> contextProvider;

  public GetFareMedia_Factory(Provider<FareMediumRepository> repositoryProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<Application> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetFareMedia get() {
    // Each call returns a new GetFareMedia, so no subscription state is shared between callers of
    // get().
    return new GetFareMedia(repositoryProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), contextProvider.get());
  }

  public static GetFareMedia_Factory create(Provider<FareMediumRepository> repositoryProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<Application> contextProvider) {
    return new GetFareMedia_Factory(repositoryProvider, subscribeSchedulerProvider, observeSchedulerProvider, contextProvider);
  }

  public static GetFareMedia newGetFareMedia(FareMediumRepository repository,
      Scheduler subscribeScheduler, Scheduler observeScheduler, Application context) {
    return new GetFareMedia(repository, subscribeScheduler,
        observeScheduler, context);
  }
}
