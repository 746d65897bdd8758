/*
 * Fills the shared preferences, Gson and analytics adapter fields of
 * NewShoppingCartActivityFragment. injectMembers asks each stored provider for a value, in that
 * order, and hands it to the matching static method, which only assigns the field. Callers that
 * already hold a value can call a static method directly. The fragment's fields must be visible to
 * this package for the assignments to compile.
 */
package co.tallato.shopping_cart_new;

import android.content.SharedPreferences;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the field-injected members of NewShoppingCartActivityFragment.
 */
public final class NewShoppingCartActivityFragment_MembersInjector implements MembersInjector<NewShoppingCartActivityFragment> {
  /**
   * Providers are kept rather than values, so every injectMembers call takes a fresh get() from
   * each one.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public NewShoppingCartActivityFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(NewShoppingCartActivityFragment instance) {
    // Nothing is checked for null here; whatever a provider returns is stored as is.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectGson(instance, gsonProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Overwrites any earlier value, so calling it twice leaves the last one.
   */
  public static void injectSharedPreferences(NewShoppingCartActivityFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectGson(NewShoppingCartActivityFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAnalyticsPlatformAdapter(NewShoppingCartActivityFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
