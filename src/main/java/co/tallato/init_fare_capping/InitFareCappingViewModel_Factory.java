/*
 * Builds InitFareCappingViewModel through constructor injection. Each get() takes a
 * GetInitFareCappingUseCase from the provider and passes it to the static helper, which calls the
 * constructor, so every call returns a new view model.
 */
package co.tallato.init_fare_capping;

import co.tallato.domain.interactor.init_fare_capping.GetInitFareCappingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitFareCappingViewModel_Factory implements Factory<InitFareCappingViewModel> {
  private final Provider<GetInitFareCappingUseCase> getFareCappingUseCaseProvider;

  public InitFareCappingViewModel_Factory(
      Provider<GetInitFareCappingUseCase> getFareCappingUseCaseProvider) {
    this.getFareCappingUseCaseProvider = getFareCappingUseCaseProvider;
  }

  @Override
  public InitFareCappingViewModel get() {
    return newInitFareCappingViewModel(getFareCappingUseCaseProvider.get());
  }

  public static InitFareCappingViewModel newInitFareCappingViewModel(
      GetInitFareCappingUseCase getFareCappingUseCase) {
    return new InitFareCappingViewModel(getFareCappingUseCase);
  }
}
