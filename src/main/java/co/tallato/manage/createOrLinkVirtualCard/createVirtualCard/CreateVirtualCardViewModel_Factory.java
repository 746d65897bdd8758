/*
 * Builds CreateVirtualCardViewModel from a fare media categories use case and a
 * create-virtual-card use case. get takes one of each from its provider on every call and passes
 * them to the static method, which calls the constructor in that order.
 */
package co.tallato.manage.createOrLinkVirtualCard.createVirtualCard;

import co.tallato.domain.interactor.manage.CreateVirtualCardUseCase;
import co.tallato.domain.interactor.manage.FareMediaCategoriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateVirtualCardViewModel_Factory implements Factory<CreateVirtualCardViewModel> {
  /**
   * The field name says fareMedium while the type is FareMediaCategoriesUseCase, and the type
   * decides what is injected.
   */
  private final Provider<FareMediaCategoriesUseCase> fareMediumCategoriesProvider;

  private final Provider<CreateVirtualCardUseCase> createVirtualCardProvider;

  public CreateVirtualCardViewModel_Factory(
      Provider<FareMediaCategoriesUseCase> fareMediumCategoriesProvider,
      Provider<CreateVirtualCardUseCase> createVirtualCardProvider) {
    this.fareMediumCategoriesProvider = fareMediumCategoriesProvider;
    this.createVirtualCardProvider = createVirtualCardProvider;
  }

  @Override
  public CreateVirtualCardViewModel get() {
    return newCreateVirtualCardViewModel(fareMediumCategoriesProvider.get(), createVirtualCardProvider.get());
  }

  /**
   * Usable without providers when both use cases are already held; the categories use case must
   * come first.
   */
  public static CreateVirtualCardViewModel newCreateVirtualCardViewModel(
      FareMediaCategoriesUseCase fareMediumCategories,
      CreateVirtualCardUseCase createVirtualCard) {
    return new CreateVirtualCardViewModel(fareMediumCategories, createVirtualCard);
  }
}
