/*
 * Creates BlockUnblockCardViewModel through its no-argument constructor, so every get returns a
 * new instance.
 */
package co.tallato.manage.block_unblock_card;

import dagger.internal.Factory;

public final class BlockUnblockCardViewModel_Factory implements Factory<BlockUnblockCardViewModel> {
  @Override
  public BlockUnblockCardViewModel get() {
    return newBlockUnblockCardViewModel();
  }

  public static BlockUnblockCardViewModel newBlockUnblockCardViewModel() {
    return new BlockUnblockCardViewModel();
  }
}
