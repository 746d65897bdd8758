/*
 * Supplies OrderHistoryRepositoryImpl objects to Dagger by combining a NetworkManager with the
 * order history remote and local entity stores. The three providers are fixed at construction and
 * read only when get() runs. Each get() call resolves all of them and returns a new repository, so
 * nothing is cached in this class.
 */
package co.tallato.data.purchase_history;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStore;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryRepositoryImpl_Factory implements Factory<OrderHistoryRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<OrderHistoryRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<OrderHistoryLocalEntityStore> localEntityStoreProvider;

  public OrderHistoryRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<OrderHistoryRemoteEntityStore> remoteEntityStoreProvider,
      Provider<OrderHistoryLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public OrderHistoryRepositoryImpl get() {
    // Arguments follow the constructor order: network manager, remote store, local store. If any
    // provider throws, no repository is created.
    return new OrderHistoryRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  /**
   * Static shorthand equal to the public constructor.
   */
  public static OrderHistoryRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<OrderHistoryRemoteEntityStore> remoteEntityStoreProvider,
      Provider<OrderHistoryLocalEntityStore> localEntityStoreProvider) {
    return new OrderHistoryRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
