/*
 * Sets the updateStateUseCase field of a BlockUnblockCardViewModel after construction, taking an
 * UpdateFareMediumStateUseCase from the provider on each injectMembers call.
 */
package co.tallato.manage.block_unblock_card;

import co.tallato.domain.interactor.fare_medium.UpdateFareMediumStateUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockUnblockCardViewModel_MembersInjector implements MembersInjector<BlockUnblockCardViewModel> {
  private final Provider<UpdateFareMediumStateUseCase> updateStateUseCaseProvider;

  public BlockUnblockCardViewModel_MembersInjector(
      Provider<UpdateFareMediumStateUseCase> updateStateUseCaseProvider) {
    this.updateStateUseCaseProvider = updateStateUseCaseProvider;
  }

  @Override
  public void injectMembers(BlockUnblockCardViewModel instance) {
    injectUpdateStateUseCase(instance, updateStateUseCaseProvider.get());
  }

  /**
   * Static so a caller holding the use case can set the field without a provider; repeated calls
   * replace the value.
   */
  public static void injectUpdateStateUseCase(BlockUnblockCardViewModel instance,
      UpdateFareMediumStateUseCase updateStateUseCase) {
    instance.updateStateUseCase = updateStateUseCase;
  }
}
