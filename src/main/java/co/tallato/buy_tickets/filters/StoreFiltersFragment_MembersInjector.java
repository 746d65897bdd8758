/*
 * Gives a StoreFiltersFragment its single injected dependency, the analytics adapter.
 * injectMembers fetches one adapter from the provider on each call. The static setter assigns it
 * to the fragment's field, and a caller can also use that setter to set the field without a
 * provider.
 */
package co.tallato.buy_tickets.filters;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFiltersFragment_MembersInjector implements MembersInjector<StoreFiltersFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public StoreFiltersFragment_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(StoreFiltersFragment instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(StoreFiltersFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
