/*
 * Builds FareMediumRepositoryImpl objects for Dagger from providers of a network manager and the
 * fare medium remote and local entity stores. The constructor and create keep the three providers
 * as given. Each get call reads every one of them and passes the values to the repository
 * constructor in network, remote, local order.
 */
package co.tallato.data.fare_medium;

import co.tallato.data.fare_medium.local.FareMediumLocalEntityStore;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FareMediumRepositoryImpl_Factory implements Factory<FareMediumRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<FareMediumRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<FareMediumLocalEntityStore> localEntityStoreProvider;

  public FareMediumRepositoryImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<FareMediumRemoteEntityStore> remoteEntityStoreProvider,
      Provider<FareMediumLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public FareMediumRepositoryImpl get() {
    // No result is cached, so every call yields a separate repository with whatever store
    // instances the providers return at that moment.
    return new FareMediumRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static FareMediumRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<FareMediumRemoteEntityStore> remoteEntityStoreProvider,
      Provider<FareMediumLocalEntityStore> localEntityStoreProvider) {
    return new FareMediumRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
