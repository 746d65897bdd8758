/*
 * Creates DiscountRepositoryImpl from a NetworkManager and the discount remote and local entity
 * stores. The three Providers are held from construction and resolved only inside get(). Every
 * call therefore yields a new repository, built from whatever each provider returns at that
 * moment.
 */
package co.tallato.data.discount;

import co.tallato.data.discount.local.DiscountLocalEntityStore;
import co.tallato.data.discount.remote.DiscountRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountRepositoryImpl_Factory
    implements Factory<DiscountRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<DiscountRemoteEntityStore>
      discountRemoteEntityStoreProvider;

  private final Provider<DiscountLocalEntityStore>
      discountLocalEntityStoreProvider;

  public DiscountRepositoryImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<DiscountRemoteEntityStore> discountRemoteEntityStoreProvider,
      Provider<DiscountLocalEntityStore> discountLocalEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.discountRemoteEntityStoreProvider = discountRemoteEntityStoreProvider;
    this.discountLocalEntityStoreProvider = discountLocalEntityStoreProvider;
  }

  /**
   * Returns a new factory on each call, wrapping the given providers unchanged.
   */
  public static DiscountRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<DiscountRemoteEntityStore> discountRemoteEntityStoreProvider,
      Provider<DiscountLocalEntityStore> discountLocalEntityStoreProvider) {
    return new DiscountRepositoryImpl_Factory(
        networkManagerProvider,
        discountRemoteEntityStoreProvider,
        discountLocalEntityStoreProvider);
  }

  @Override
  public DiscountRepositoryImpl get() {
    // Arguments follow the repository constructor: network manager, remote store, local store.
    return new DiscountRepositoryImpl(
        networkManagerProvider.get(),
        discountRemoteEntityStoreProvider.get(),
        discountLocalEntityStoreProvider.get());
  }
}
