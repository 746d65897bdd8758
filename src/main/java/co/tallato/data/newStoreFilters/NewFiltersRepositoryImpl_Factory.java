/*
 * Dagger factory that builds a NewFiltersRepositoryImpl from a network manager, a remote store and
 * a local store. Each get() asks every provider for a value and passes them in constructor order,
 * so whether the parts are shared across repositories depends on the providers' own scoping. The
 * static create() only wraps the three providers, and nothing is built until get() is called.
 */
package co.tallato.data.newStoreFilters;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStore;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewFiltersRepositoryImpl_Factory implements Factory<NewFiltersRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<NewFiltersRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<NewFiltersLocalEntityStore> localEntityStoreProvider;

  public NewFiltersRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<NewFiltersRemoteEntityStore> remoteEntityStoreProvider,
      Provider<NewFiltersLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public NewFiltersRepositoryImpl get() {
    // Arguments must follow the repository constructor's order: network manager, remote store,
    // local store.
    return new NewFiltersRepositoryImpl(
        networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static NewFiltersRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider,
      Provider<NewFiltersRemoteEntityStore> remoteEntityStoreProvider,
      Provider<NewFiltersLocalEntityStore> localEntityStoreProvider) {
    return new NewFiltersRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
