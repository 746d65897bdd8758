/*
 * Produces ProductRepositoryImpl for Dagger from a NetworkManager and the products remote and
 * local entity stores. The factory only keeps the providers. Each time get() runs, it resolves all
 * three and wraps them in a new repository, so this class never reuses a repository.
 */
package co.tallato.data.product;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.product.local.ProductsLocalEntityStore;
import co.tallato.data.product.remote.ProductsRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRepositoryImpl_Factory implements Factory<ProductRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ProductsRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<ProductsLocalEntityStore> localEntityStoreProvider;

  public ProductRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<ProductsRemoteEntityStore> remoteEntityStoreProvider,
      Provider<ProductsLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    // Arguments follow the constructor order: network manager, remote store, local store. A
    // provider that itself throws makes get() fail before any repository exists.
    return new ProductRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static ProductRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<ProductsRemoteEntityStore> remoteEntityStoreProvider,
      Provider<ProductsLocalEntityStore> localEntityStoreProvider) {
    return new ProductRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
