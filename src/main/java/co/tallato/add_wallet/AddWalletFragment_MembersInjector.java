/*
 * Gives an AddWalletFragment its analytics adapter. The constructor keeps the Provider, and
 * injectMembers pulls one value from it for each fragment and assigns it through the static
 * setter.
 */
package co.tallato.add_wallet;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWalletFragment_MembersInjector implements MembersInjector<AddWalletFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public AddWalletFragment_MembersInjector(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(AddWalletFragment instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Writes the field without a null check, so a null adapter is stored as is.
   */
  public static void injectAnalyticsPlatformAdapter(
      AddWalletFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
