/*
 * Injects an existing VoucherRedeemFragment with an analytics adapter, a TicketStorageHelper and a
 * SharedPreferences instance, each taken from its own Dagger provider. injectMembers fetches the
 * three values in that order and passes each to a static setter that writes the fragment's field
 * directly, so those fields must be accessible from this package.
 */
package co.tallato.voucher_redeem;

import android.content.SharedPreferences;

import javax.inject.Provider;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.ticket_storage.TicketStorageHelper;

import dagger.MembersInjector;

public final class VoucherRedeemFragment_MembersInjector implements MembersInjector<VoucherRedeemFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;
  private final Provider<TicketStorageHelper> ticketStorageHelperProvider;
  private final Provider<SharedPreferences> preferenceProvider;

  public VoucherRedeemFragment_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<TicketStorageHelper> ticketStorageHelperProvider,
      Provider<SharedPreferences> preferenceProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.ticketStorageHelperProvider = ticketStorageHelperProvider;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Works on an instance created elsewhere, so fragment code that relies on these three fields
   * must run after this method.
   */
  @Override
  public void injectMembers(VoucherRedeemFragment instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectTicketStorageHelper(instance, ticketStorageHelperProvider.get());
    injectPreference(instance, preferenceProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(VoucherRedeemFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectTicketStorageHelper(VoucherRedeemFragment instance,
      TicketStorageHelper ticketStorageHelper) {
    instance.ticketStorageHelper = ticketStorageHelper;
  }

  /**
   * The SharedPreferences instance is whichever one the bound provider supplies; this class does
   * not pick a file or name.
   */
  public static void injectPreference(VoucherRedeemFragment instance, SharedPreferences preference) {
    instance.preference = preference;
  }
}
