/*
 * Fills TicketDetailsFragment's analyticsPlatformAdapter field, taking a new value from the
 * provider on every injectMembers call.
 */
package co.tallato.use_tickets;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketDetailsFragment_MembersInjector implements MembersInjector<TicketDetailsFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public TicketDetailsFragment_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(TicketDetailsFragment instance) {
    // Delegates to the static setter, so both injection paths assign the field the same way.
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(TicketDetailsFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    // A plain assignment to the package-visible field; calling it again replaces the earlier
    // adapter.
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
