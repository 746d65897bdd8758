/*
 * Sets the analytics adapter field of TransferVirtualCardFragment. injectMembers takes one value
 * from the stored provider and hands it to injectAnalyticsPlatformAdapter, which only assigns it.
 * The static method can also set the field directly, and each call replaces the previous value.
 */
package co.tallato.transfer_virtual_card;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferVirtualCardFragment_MembersInjector implements MembersInjector<TransferVirtualCardFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public TransferVirtualCardFragment_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(TransferVirtualCardFragment instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(TransferVirtualCardFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
