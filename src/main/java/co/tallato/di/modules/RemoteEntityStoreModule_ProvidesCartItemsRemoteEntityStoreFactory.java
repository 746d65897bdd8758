/*
 * Produces a CartItemsRemoteEntityStore by routing a CartItemsRemoteEntityStoreImpl from the
 * provider through the remote module's providesCartItemsRemoteEntityStore. No instance is held
 * between calls, so each get asks the provider and the module again.
 */
package co.tallato.di.modules;

import co.tallato.data.cart.remote.CartItemsRemoteEntityStore;
import co.tallato.data.cart.remote.CartItemsRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding CartItemsRemoteEntityStore through the module's provides method, fed by
 * the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesCartItemsRemoteEntityStoreFactory implements Factory<CartItemsRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  private final Provider<CartItemsRemoteEntityStoreImpl> provider;

  /**
   * Arguments are kept as passed, with no null check.
   */
  public RemoteEntityStoreModule_ProvidesCartItemsRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<CartItemsRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CartItemsRemoteEntityStore get() {
    // The module result must be non-null, otherwise checkNotNull throws NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(module.providesCartItemsRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesCartItemsRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<CartItemsRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesCartItemsRemoteEntityStoreFactory(module, provider);
  }
}
