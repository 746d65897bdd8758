/*
 * Assembles GTFSRepositoryImpl instances for Dagger from a NetworkManager and the GTFS remote and
 * local entity stores. Nothing is resolved when the factory is built. get() pulls one value from
 * each provider and hands them to a new repository, so whether those dependencies are shared
 * depends on the providers passed in.
 */
package co.tallato.data.schedules;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.schedules.local.GTFSLocalEntityStore;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GTFSRepositoryImpl_Factory implements Factory<GTFSRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<GTFSRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<GTFSLocalEntityStore> localEntityStoreProvider;

  public GTFSRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
                            Provider<GTFSRemoteEntityStore> remoteEntityStoreProvider,
                            Provider<GTFSLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public GTFSRepositoryImpl get() {
    // Order is network manager, remote store, local store, matching the repository constructor's
    // parameters.
    return new GTFSRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static GTFSRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<GTFSRemoteEntityStore> remoteEntityStoreProvider,
      Provider<GTFSLocalEntityStore> localEntityStoreProvider) {
    // Static counterpart to the constructor that returns a new factory per call.
    return new GTFSRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
