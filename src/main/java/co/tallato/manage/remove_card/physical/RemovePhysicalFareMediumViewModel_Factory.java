/*
 * Creates RemovePhysicalFareMediumViewModel instances for Dagger by pulling a
 * RemoveFareMediumUseCase and a ConfHelper from the providers held since construction and passing
 * them to the view model's constructor. The static method does the same for callers that already
 * hold both values.
 */
package co.tallato.manage.remove_card.physical;

import co.tallato.domain.interactor.fare_medium.RemoveFareMediumUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemovePhysicalFareMediumViewModel_Factory implements Factory<RemovePhysicalFareMediumViewModel> {
  private final Provider<RemoveFareMediumUseCase> removeFareMediumUseCaseProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public RemovePhysicalFareMediumViewModel_Factory(
      Provider<RemoveFareMediumUseCase> removeFareMediumUseCaseProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.removeFareMediumUseCaseProvider = removeFareMediumUseCaseProvider;
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public RemovePhysicalFareMediumViewModel get() {
    // Both providers are asked again on every call, so each get() returns a new view model.
    return newRemovePhysicalFareMediumViewModel(removeFareMediumUseCaseProvider.get(), confHelperProvider.get());
  }

  public static RemovePhysicalFareMediumViewModel newRemovePhysicalFareMediumViewModel(
      RemoveFareMediumUseCase removeFareMediumUseCase, ConfHelper confHelper) {
    return new RemovePhysicalFareMediumViewModel(removeFareMediumUseCase, confHelper);
  }
}
