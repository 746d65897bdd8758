/*
 * Builds LinkExistingCardViewModel with a LinkExistingCardUseCase. get asks the provider on every
 * call, so whether view models share one use case depends on how that provider is scoped.
 */
package co.tallato.manage.createOrLinkVirtualCard.linkExistingCard;

import co.tallato.domain.interactor.manage.LinkExistingCardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkExistingCardViewModel_Factory implements Factory<LinkExistingCardViewModel> {
  private final Provider<LinkExistingCardUseCase> linkExistingCardProvider;

  public LinkExistingCardViewModel_Factory(Provider<LinkExistingCardUseCase> linkExistingCardProvider) {
    this.linkExistingCardProvider = linkExistingCardProvider;
  }

  @Override
  public LinkExistingCardViewModel get() {
    return newLinkExistingCardViewModel(linkExistingCardProvider.get());
  }

  /**
   * Static so a use case the caller already holds can be passed straight to the constructor.
   */
  public static LinkExistingCardViewModel newLinkExistingCardViewModel(LinkExistingCardUseCase linkExistingCard) {
    return new LinkExistingCardViewModel(linkExistingCard);
  }
}
