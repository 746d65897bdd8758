/*
 * Fills the ticket storage helper, shared preferences and analytics adapter fields of
 * TicketStorageFragment. injectMembers reads each provider once per call, in that order, and
 * assigns the value through the matching static method. The static methods can also be used on
 * their own to set one field. Each call overwrites all three fields with new provider results.
 */
package co.tallato.ticket_storage;

import android.content.SharedPreferences;
import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three field-injected members of TicketStorageFragment.
 */
public final class TicketStorageFragment_MembersInjector implements MembersInjector<TicketStorageFragment> {
  /**
   * TicketStorageHelper shares this package, so it needs no import.
   */
  private final Provider<TicketStorageHelper> ticketStorageHelperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  /**
   * Providers are stored, not resolved, so no dependency is created until injectMembers runs.
   */
  public TicketStorageFragment_MembersInjector(Provider<TicketStorageHelper> ticketStorageHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.ticketStorageHelperProvider = ticketStorageHelperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(TicketStorageFragment instance) {
    injectTicketStorageHelper(instance, ticketStorageHelperProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Only assigns; the value is neither checked nor copied here.
   */
  public static void injectTicketStorageHelper(TicketStorageFragment instance, TicketStorageHelper ticketStorageHelper) {
    instance.ticketStorageHelper = ticketStorageHelper;
  }

  public static void injectSharedPreferences(TicketStorageFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAnalyticsPlatformAdapter(TicketStorageFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
