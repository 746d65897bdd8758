/*
 * Dagger members injector that fills the fareCappingUseCase field of an already built
 * FareCappingViewModel. injectMembers asks the provider for a use case at call time, so scoping is
 * decided by that provider, and then delegates to the static injectFareCappingUseCase. That static
 * method writes the field directly, so the field must stay accessible from this package.
 */
package co.tallato.fare_capping;

import co.tallato.domain.interactor.fare_capping.GetFareCappingUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FareCappingViewModel_MembersInjector implements MembersInjector<FareCappingViewModel> {
  private final Provider<GetFareCappingUseCase> fareCappingUseCaseProvider;

  public FareCappingViewModel_MembersInjector(Provider<GetFareCappingUseCase> fareCappingUseCaseProvider) {
    this.fareCappingUseCaseProvider = fareCappingUseCaseProvider;
  }

  @Override
  public void injectMembers(FareCappingViewModel instance) {
    // The provider is queried on every injection, not once at construction.
    injectFareCappingUseCase(instance, fareCappingUseCaseProvider.get());
  }

  public static MembersInjector<FareCappingViewModel> create(
      Provider<GetFareCappingUseCase> fareCappingUseCaseProvider) {
    return new FareCappingViewModel_MembersInjector(fareCappingUseCaseProvider);
  }

  public static void injectFareCappingUseCase(FareCappingViewModel instance,
      GetFareCappingUseCase fareCappingUseCase) {
    instance.fareCappingUseCase = fareCappingUseCase;
  }
}
