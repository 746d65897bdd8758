/*
 * Supplies an AddPaymentCardFragment with its analytics adapter and AssetParser through Dagger's
 * MembersInjector contract. The constructor stores one Provider per field. injectMembers pulls a
 * value from each Provider and hands it to the matching static setter. The setters write the
 * fragment's fields directly from another class, so those fields cannot be private.
 */
package co.tallato.add_payment_card;

import co.tallato.AssetParser;
import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPaymentCardFragment_MembersInjector implements MembersInjector<AddPaymentCardFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;
  private final Provider<AssetParser> assetParserProvider;

  public AddPaymentCardFragment_MembersInjector(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider, Provider<AssetParser> assetParserProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.assetParserProvider = assetParserProvider;
  }

  @Override
  public void injectMembers(AddPaymentCardFragment instance) {
    // The adapter is set before the parser. Neither setter reads the other field, so this order
    // does not change the result.
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectAssetParser(instance, assetParserProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(
      AddPaymentCardFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectAssetParser(AddPaymentCardFragment instance, AssetParser assetParser) {
    instance.assetParser = assetParser;
  }
}
