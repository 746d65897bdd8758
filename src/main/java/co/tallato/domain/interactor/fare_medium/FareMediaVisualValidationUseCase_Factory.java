/*
 * Builds FareMediaVisualValidationUseCase instances for dagger. It holds one Provider for each
 * constructor argument: the repository, the subscribe scheduler, the observe scheduler and the
 * Application. get() pulls a value from each Provider in that order and passes them to the
 * package-private constructor. The static create method wraps given providers in a new factory.
 * newFareMediaVisualValidationUseCase builds an instance straight from values, without any
 * provider.
 */
package co.tallato.domain.interactor.fare_medium;

import android.app.Application;

import co.tallato.domain.repository.FareMediumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class FareMediaVisualValidationUseCase_Factory implements Factory<FareMediaVisualValidationUseCase> {
  private final Provider<FareMediumRepository> repositoryProvider;

  private final Provider<Scheduler> subscribeSchedulerProvider;

  private final Provider<Scheduler> observeSchedulerProvider;

  private final Provider<Application> contextProvider;

  public FareMediaVisualValidationUseCase_Factory(Provider<FareMediumRepository> repositoryProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<Application> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FareMediaVisualValidationUseCase get() {
    // Each call makes a new use case with its own CompositeSubscription; whether the repository or
    // schedulers are shared depends on what the providers return.
    return new FareMediaVisualValidationUseCase(repositoryProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), contextProvider.get());
  }

  public static FareMediaVisualValidationUseCase_Factory create(Provider<FareMediumRepository> repositoryProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<Application> contextProvider) {
    return new FareMediaVisualValidationUseCase_Factory(repositoryProvider, subscribeSchedulerProvider, observeSchedulerProvider, contextProvider);
  }

  public static FareMediaVisualValidationUseCase newFareMediaVisualValidationUseCase(
      FareMediumRepository repository, Scheduler subscribeScheduler, Scheduler observeScheduler, Application context) {
    return new FareMediaVisualValidationUseCase(repository, subscribeScheduler, observeScheduler, context);
  }
}
