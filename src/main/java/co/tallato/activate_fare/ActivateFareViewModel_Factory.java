package co.tallato.activate_fare;

import co.tallato.domain.interactor.activate_fare.ActivateFareUseCase;
import co.tallato.domain.interactor.activate_fare.GetFareEventListUseCase;

import dagger.internal.Factory;

public final class ActivateFareViewModel_Factory implements Factory<ActivateFareViewModel> {
  /**
   * Builds the view model from its two use cases; the argument order matches the constructor.
   */
  public static ActivateFareViewModel newActivateFareViewModel(
      GetFareEventListUseCase getFareEventListUseCase, ActivateFareUseCase activateFareUseCase) {
    return new ActivateFareViewModel(getFareEventListUseCase, activateFareUseCase);
  }
}
