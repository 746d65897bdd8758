package co.tallato.domain.interactor.fare_medium;

import android.app.Application;

import co.tallato.domain.repository.FareMediumRepository;

import dagger.internal.Factory;

import rx.Scheduler;

public final class FareMediaVisualValidationUseCase_Factory implements Factory<FareMediaVisualValidationUseCase> {
  /**
   * Static creator that reaches the package-private constructor from the Dagger-generated factory.
   */
  public static FareMediaVisualValidationUseCase newFareMediaVisualValidationUseCase(
      FareMediumRepository repository, Scheduler subscribeScheduler, Scheduler observeScheduler, Application context) {
    return new FareMediaVisualValidationUseCase(repository, subscribeScheduler, observeScheduler, context);
  }
}
