/*
 * Sets the Gson, SharedPreferences and SharedPrefHelper fields of a BuyTicketsActivity from three
 * providers kept since construction. injectMembers takes one value from each provider per call and
 * passes it to the matching static setter, which assigns the field directly.
 */
package co.tallato.buy_tickets;

import android.content.SharedPreferences;

import co.tallato.helpers.SharedPrefHelper;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyTicketsActivity_MembersInjector implements MembersInjector<BuyTicketsActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

  public BuyTicketsActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPrefHelper> sharedPrefHelperProvider) {
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
  }

  @Override
  public void injectMembers(BuyTicketsActivity instance) {
    // Values are fetched in field order. Calling injectMembers again replaces all three fields
    // with whatever the providers return next.
    injectGson(instance, gsonProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectSharedPrefHelper(instance, sharedPrefHelperProvider.get());
  }

  public static void injectGson(BuyTicketsActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSharedPreferences(BuyTicketsActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Stores the helper exactly as passed, null included.
   */
  public static void injectSharedPrefHelper(BuyTicketsActivity instance,
      SharedPrefHelper sharedPrefHelper) {
    instance.sharedPrefHelper = sharedPrefHelper;
  }
}
