/*
 * Builds a CartItemsLocalEntityStore on each get call by drawing one CartItemsLocalEntityStoreImpl
 * from the provider and passing it through
 * LocalEntityStoreModule.providesCartItemsLocalEntityStore. The factory holds no instance of its
 * own, so repeated calls re-run the module method.
 */
package co.tallato.di.modules;

import co.tallato.data.cart.local.CartItemsLocalEntityStore;
import co.tallato.data.cart.local.CartItemsLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding CartItemsLocalEntityStore through the module's provides method, fed by
 * the implementation's provider.
 */
public final class LocalEntityStoreModule_ProvidesCartItemsLocalEntityStoreFactory implements Factory<CartItemsLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<CartItemsLocalEntityStoreImpl> provider;

  /**
   * Neither argument is checked here, so a null one fails only when get first dereferences it.
   */
  public LocalEntityStoreModule_ProvidesCartItemsLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<CartItemsLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CartItemsLocalEntityStore get() {
    // A null result from the module method is rejected with NullPointerException.
    return Preconditions.checkNotNull(module.providesCartItemsLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesCartItemsLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<CartItemsLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesCartItemsLocalEntityStoreFactory(module, provider);
  }
}
