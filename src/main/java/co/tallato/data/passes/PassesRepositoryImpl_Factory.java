/*
 * Supplies PassesRepositoryImpl instances to Dagger by combining a NetworkManager with the passes
 * remote and local entity stores. The three providers are kept as final fields and consulted only
 * in get(), which creates a new repository on every call. Whether the underlying dependencies are
 * shared depends on the providers passed in.
 */
package co.tallato.data.passes;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.passes.local.PassesLocalEntityStore;
import co.tallato.data.passes.remote.PassesRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassesRepositoryImpl_Factory implements Factory<PassesRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<PassesRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<PassesLocalEntityStore> localEntityStoreProvider;

  public PassesRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<PassesRemoteEntityStore> remoteEntityStoreProvider,
      Provider<PassesLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public PassesRepositoryImpl get() {
    // The order is network manager, remote store, local store, which is the order
    // PassesRepositoryImpl's constructor takes.
    return new PassesRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static PassesRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider,
      Provider<PassesRemoteEntityStore> remoteEntityStoreProvider,
      Provider<PassesLocalEntityStore> localEntityStoreProvider) {
    return new PassesRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
