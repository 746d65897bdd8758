/*
 * Fills TicketHistoryFragment's analyticsPlatformAdapter field, with one provider get() for each
 * injectMembers call.
 */
package co.tallato.use_tickets;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketHistoryFragment_MembersInjector implements MembersInjector<TicketHistoryFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public TicketHistoryFragment_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(TicketHistoryFragment instance) {
    // Goes through the static setter, so direct callers and this method write the field
    // identically.
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(TicketHistoryFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    // Assigns the package-visible field directly; a later call replaces the earlier adapter.
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
