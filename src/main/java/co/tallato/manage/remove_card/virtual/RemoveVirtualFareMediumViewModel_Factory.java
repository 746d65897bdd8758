/*
 * Creates RemoveVirtualFareMediumViewModel instances for Dagger from a GetFareMediumContents and a
 * RemoveFareMediumUseCase. get() resolves both providers stored by the constructor and forwards
 * the results to the static method, which calls the view model's constructor with them in that
 * order. Callers that already hold both values can use the static method directly.
 */
package co.tallato.manage.remove_card.virtual;

import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.domain.interactor.fare_medium.RemoveFareMediumUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveVirtualFareMediumViewModel_Factory implements Factory<RemoveVirtualFareMediumViewModel> {
  private final Provider<GetFareMediumContents> getFareMediumContentsProvider;

  private final Provider<RemoveFareMediumUseCase> removeFareMediumUseCaseProvider;

  public RemoveVirtualFareMediumViewModel_Factory(
      Provider<GetFareMediumContents> getFareMediumContentsProvider,
      Provider<RemoveFareMediumUseCase> removeFareMediumUseCaseProvider) {
    this.getFareMediumContentsProvider = getFareMediumContentsProvider;
    this.removeFareMediumUseCaseProvider = removeFareMediumUseCaseProvider;
  }

  @Override
  public RemoveVirtualFareMediumViewModel get() {
    // The providers are queried afresh per call, so no view model instance is shared between two
    // get() calls.
    return newRemoveVirtualFareMediumViewModel(getFareMediumContentsProvider.get(), removeFareMediumUseCaseProvider.get());
  }

  public static RemoveVirtualFareMediumViewModel newRemoveVirtualFareMediumViewModel(
      GetFareMediumContents getFareMediumContents, RemoveFareMediumUseCase removeFareMediumUseCase) {
    return new RemoveVirtualFareMediumViewModel(getFareMediumContents, removeFareMediumUseCase);
  }
}
