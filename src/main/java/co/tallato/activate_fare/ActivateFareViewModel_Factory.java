/*
 * Creates ActivateFareViewModel instances from two use-case providers. get() asks each provider
 * for a use case and passes both, in a fixed order, to newActivateFareViewModel, which calls the
 * constructor. create() wraps a pair of providers in a new factory. newActivateFareViewModel can
 * be called directly with use cases that are already built, bypassing the providers.
 */
package co.tallato.activate_fare;

import co.tallato.domain.interactor.activate_fare.ActivateFareUseCase;
import co.tallato.domain.interactor.activate_fare.GetFareEventListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateFareViewModel_Factory implements Factory<ActivateFareViewModel> {
  private final Provider<GetFareEventListUseCase> getFareEventListUseCaseProvider;

  private final Provider<ActivateFareUseCase> activateFareUseCaseProvider;

  public ActivateFareViewModel_Factory(
      Provider<GetFareEventListUseCase> getFareEventListUseCaseProvider,
      Provider<ActivateFareUseCase> activateFareUseCaseProvider) {
    this.getFareEventListUseCaseProvider = getFareEventListUseCaseProvider;
    this.activateFareUseCaseProvider = activateFareUseCaseProvider;
  }

  @Override
  public ActivateFareViewModel get() {
    // The event-list use case is fetched before the activate use case, and each get() call returns
    // a new view model.
    return newActivateFareViewModel(getFareEventListUseCaseProvider.get(), activateFareUseCaseProvider.get());
  }

  public static ActivateFareViewModel_Factory create(
      Provider<GetFareEventListUseCase> getFareEventListUseCaseProvider,
      Provider<ActivateFareUseCase> activateFareUseCaseProvider) {
    return new ActivateFareViewModel_Factory(getFareEventListUseCaseProvider, activateFareUseCaseProvider);
  }

  /**
   * The argument order must match the view model constructor: the event-list use case comes first,
   * then the activate use case.
   */
  public static ActivateFareViewModel newActivateFareViewModel(
      GetFareEventListUseCase getFareEventListUseCase, ActivateFareUseCase activateFareUseCase) {
    return new ActivateFareViewModel(getFareEventListUseCase, activateFareUseCase);
  }
}
