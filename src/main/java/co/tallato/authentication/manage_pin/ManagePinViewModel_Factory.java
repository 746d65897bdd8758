/*
 * Builds a ManagePinViewModel for Dagger by taking a ChangePinUseCase from its provider and
 * passing it to the constructor. The static helper builds one from a use case already in hand.
 */
package co.tallato.authentication.manage_pin;

import co.tallato.domain.interactor.authentication.ChangePinUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagePinViewModel_Factory implements Factory<ManagePinViewModel> {
  private final Provider<ChangePinUseCase> changePinUseCaseProvider;

  public ManagePinViewModel_Factory(Provider<ChangePinUseCase> changePinUseCaseProvider) {
    this.changePinUseCaseProvider = changePinUseCaseProvider;
  }

  @Override
  public ManagePinViewModel get() {
    // The provider is asked again on every call. Whether callers share one use case therefore
    // depends on how its binding is scoped.
    return newManagePinViewModel(changePinUseCaseProvider.get());
  }

  public static ManagePinViewModel newManagePinViewModel(ChangePinUseCase changePinUseCase) {
    return new ManagePinViewModel(changePinUseCase);
  }
}
