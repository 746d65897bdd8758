/*
 * Fills the four injected fields of a BuyTicketFragment from providers supplied at construction.
 * injectMembers asks each provider for a value and hands it to the matching static setter. That
 * setter writes the fragment's field directly, so those fields must be reachable from this
 * package.
 */
package co.tallato.buy_tickets;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.shopping_cart.GooglePayUtil;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyTicketFragment_MembersInjector implements MembersInjector<BuyTicketFragment> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<GooglePayUtil> googlePayUtilProvider;

  public BuyTicketFragment_MembersInjector(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<GooglePayUtil> googlePayUtilProvider) {
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.googlePayUtilProvider = googlePayUtilProvider;
  }

  @Override
  public void injectMembers(BuyTicketFragment instance) {
    // Each call asks every provider again, in the order Gson, shared preferences, analytics
    // adapter, GooglePayUtil. Whether the same object comes back each time depends on the
    // provider, not on this class.
    injectGson(instance, gsonProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectGooglePayUtil(instance, googlePayUtilProvider.get());
  }

  /**
   * The static setters let a caller set one field without a provider. They do no null check, so a
   * null argument is stored as given.
   */
  public static void injectGson(BuyTicketFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSharedPreferences(BuyTicketFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAnalyticsPlatformAdapter(BuyTicketFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectGooglePayUtil(BuyTicketFragment instance, GooglePayUtil googlePayUtil) {
    instance.googlePayUtil = googlePayUtil;
  }
}
