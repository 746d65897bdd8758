/*
 * Creates CartItemsLocalEntityStoreImpl objects from SharedPreferences and a Gson instance. Both
 * are resolved from their providers only when get runs, so each call builds a new store from
 * whatever those providers return at that moment.
 */
package co.tallato.data.cart.local;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartItemsLocalEntityStoreImpl_Factory implements Factory<CartItemsLocalEntityStoreImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public CartItemsLocalEntityStoreImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static CartItemsLocalEntityStoreImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new CartItemsLocalEntityStoreImpl_Factory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * SharedPreferences goes first and Gson second, matching the store constructor.
   */
  @Override
  public CartItemsLocalEntityStoreImpl get() {
    return new CartItemsLocalEntityStoreImpl(sharedPreferencesProvider.get(), gsonProvider.get());
  }
}
