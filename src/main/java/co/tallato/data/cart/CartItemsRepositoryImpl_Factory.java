/*
 * Supplies CartItemsRepositoryImpl to Dagger by joining a NetworkManager with the cart remote and
 * local entity stores. The providers are kept as given and only resolved inside get. Each get call
 * yields a separate repository built in network manager, remote, local order.
 */
package co.tallato.data.cart;

import co.tallato.data.cart.local.CartItemsLocalEntityStore;
import co.tallato.data.cart.remote.CartItemsRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartItemsRepositoryImpl_Factory implements Factory<CartItemsRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<CartItemsRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<CartItemsLocalEntityStore> localEntityStoreProvider;

  public CartItemsRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<CartItemsRemoteEntityStore> remoteEntityStoreProvider,
      Provider<CartItemsLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  /**
   * Behaves like the constructor and returns a new factory each time.
   */
  public static CartItemsRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<CartItemsRemoteEntityStore> remoteEntityStoreProvider,
      Provider<CartItemsLocalEntityStore> localEntityStoreProvider) {
    return new CartItemsRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }

  /**
   * All three providers are queried again on every call before the repository is constructed.
   */
  @Override
  public CartItemsRepositoryImpl get() {
    return new CartItemsRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }
}
