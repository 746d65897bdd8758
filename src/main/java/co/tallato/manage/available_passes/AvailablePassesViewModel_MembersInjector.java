/*
 * Fills two use-case fields of an AvailablePassesViewModel after construction. injectMembers pulls
 * one value from each provider and writes them through the static setters, first the deep-link
 * pass activation use case and then the fare medium contents use case. Because these are field
 * writes, anything the view model's constructor runs sees the fields before injection sets them.
 */
package co.tallato.manage.available_passes;

import co.tallato.domain.interactor.fare_medium.FareMediumDeepLinkPassActivationUseCase;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailablePassesViewModel_MembersInjector implements MembersInjector<AvailablePassesViewModel> {
  private final Provider<FareMediumDeepLinkPassActivationUseCase> fareMediumDeepLinkPassActivationUseCaseProvider;

  private final Provider<GetFareMediumContents> fareMediumContentUseCaseProvider;

  public AvailablePassesViewModel_MembersInjector(
      Provider<FareMediumDeepLinkPassActivationUseCase> fareMediumDeepLinkPassActivationUseCaseProvider,
      Provider<GetFareMediumContents> fareMediumContentUseCaseProvider) {
    this.fareMediumDeepLinkPassActivationUseCaseProvider = fareMediumDeepLinkPassActivationUseCaseProvider;
    this.fareMediumContentUseCaseProvider = fareMediumContentUseCaseProvider;
  }

  @Override
  public void injectMembers(AvailablePassesViewModel instance) {
    // If this provider throws, the second field is left as it was.
    injectFareMediumDeepLinkPassActivationUseCase(instance, fareMediumDeepLinkPassActivationUseCaseProvider.get());
    injectFareMediumContentUseCase(instance, fareMediumContentUseCaseProvider.get());
  }

  public static void injectFareMediumDeepLinkPassActivationUseCase(
      AvailablePassesViewModel instance,
      FareMediumDeepLinkPassActivationUseCase fareMediumDeepLinkPassActivationUseCase) {
    instance.fareMediumDeepLinkPassActivationUseCase = fareMediumDeepLinkPassActivationUseCase;
  }

  /**
   * Writes GetFareMediumContents into the field named fareMediumContentUseCase, replacing any
   * earlier value.
   */
  public static void injectFareMediumContentUseCase(AvailablePassesViewModel instance,
      GetFareMediumContents fareMediumContentUseCase) {
    instance.fareMediumContentUseCase = fareMediumContentUseCase;
  }
}
