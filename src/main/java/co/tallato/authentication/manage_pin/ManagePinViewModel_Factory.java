package co.tallato.authentication.manage_pin;

import co.tallato.domain.interactor.authentication.ChangePinUseCase;

import dagger.internal.Factory;

public final class ManagePinViewModel_Factory implements Factory<ManagePinViewModel> {
  public static ManagePinViewModel newManagePinViewModel(ChangePinUseCase changePinUseCase) {
    // Builds the view model directly with the given use case, outside any provider graph.
    return new ManagePinViewModel(changePinUseCase);
  }
}
