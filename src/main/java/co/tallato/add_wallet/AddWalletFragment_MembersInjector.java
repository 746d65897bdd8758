package co.tallato.add_wallet;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

/**
 * Assigns the analytics adapter straight to the fragment field, which therefore cannot be private.
 */
public final class AddWalletFragment_MembersInjector implements MembersInjector<AddWalletFragment> {

  public static void injectAnalyticsPlatformAdapter(
      AddWalletFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
