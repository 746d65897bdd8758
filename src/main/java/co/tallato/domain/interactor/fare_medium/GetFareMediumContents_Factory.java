/*
 * Builds GetFareMediumContents instances for dagger. It holds one Provider for each constructor
 * argument: the repository, the subscribe scheduler, the observe scheduler and the Application.
 * get() reads each of them in that order and passes them to the package-private constructor.
 * create wraps given providers in a new factory. newGetFareMediumContents builds an instance
 * straight from values, without any provider.
 */
package co.tallato.domain.interactor.fare_medium;

import android.app.Application;

import co.tallato.domain.repository.FareMediumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetFareMediumContents_Factory implements Factory<GetFareMediumContents> {
  private final Provider<FareMediumRepository> repositoryProvider;

  private final Provider<Scheduler> subscribeSchedulerProvider;

  private final Provider<Scheduler> observeSchedulerProvider;

  private final Provider<Application> contextProvider;

  public GetFareMediumContents_Factory(Provider<FareMediumRepository> repositoryProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<Application> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetFareMediumContents get() {
    // A new use case is built on every call, each with its own CompositeSubscription.
    return new GetFareMediumContents(repositoryProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), contextProvider.get());
  }

  public static GetFareMediumContents_Factory create(Provider<FareMediumRepository> repositoryProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<Application> contextProvider) {
    return new GetFareMediumContents_Factory(repositoryProvider, subscribeSchedulerProvider, observeSchedulerProvider, contextProvider);
  }

  public static GetFareMediumContents newGetFareMediumContents(
      FareMediumRepository repository, Scheduler subscribeScheduler,
      Scheduler observeScheduler, Application context) {
    return new GetFareMediumContents(repository, subscribeScheduler,
        observeScheduler, context);
  }
}
