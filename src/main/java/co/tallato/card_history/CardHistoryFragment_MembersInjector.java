/*
 * Injects the analytics adapter and the CardHistoryAdapter into a CardHistoryFragment. The two
 * providers are stored at construction. injectMembers pulls one value from each, analytics first,
 * and passes them to static setters that write the fragment's fields directly.
 */
package co.tallato.card_history;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardHistoryFragment_MembersInjector implements MembersInjector<CardHistoryFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<CardHistoryAdapter> cardHistoryAdapterProvider;

  public CardHistoryFragment_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<CardHistoryAdapter> cardHistoryAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.cardHistoryAdapterProvider = cardHistoryAdapterProvider;
  }

  @Override
  public void injectMembers(CardHistoryFragment instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    // If the provider builds a new CardHistoryAdapter on each get(), every injectMembers call
    // gives the fragment a fresh adapter.
    injectCardHistoryAdapter(instance, cardHistoryAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(CardHistoryFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectCardHistoryAdapter(CardHistoryFragment instance,
      CardHistoryAdapter cardHistoryAdapter) {
    instance.cardHistoryAdapter = cardHistoryAdapter;
  }
}
