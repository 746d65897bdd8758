package co.tallato.add_payment_card;

import co.tallato.AssetParser;
import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

/**
 * Each static method sets one field with no null check; the two methods are independent and may
 * run in any order.
 */
public final class AddPaymentCardFragment_MembersInjector implements MembersInjector<AddPaymentCardFragment> {

  public static void injectAnalyticsPlatformAdapter(
      AddPaymentCardFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectAssetParser(AddPaymentCardFragment instance, AssetParser assetParser) {
    instance.assetParser = assetParser;
  }
}
