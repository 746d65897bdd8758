/*
 * Injects an AnalyticsPlatformAdapter into a BlockUnblockCardFragment field. injectMembers asks
 * the provider for a value on every call and passes it to the static setter.
 */
package co.tallato.manage.block_unblock_card;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockUnblockCardFragment_MembersInjector implements MembersInjector<BlockUnblockCardFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public BlockUnblockCardFragment_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(BlockUnblockCardFragment instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Writes the field directly and replaces any earlier value; being static, it lets a caller
   * supply the adapter without a provider.
   */
  public static void injectAnalyticsPlatformAdapter(BlockUnblockCardFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
