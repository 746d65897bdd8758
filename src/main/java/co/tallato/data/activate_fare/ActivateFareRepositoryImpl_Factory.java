/*
 * Creates ActivateFareRepositoryImpl instances from three providers: the network manager, the
 * remote store and the local store. get() pulls one value from each provider, in constructor
 * argument order, and builds a new repository on each call. The static create method only wraps
 * the providers in a factory and builds nothing itself.
 */
package co.tallato.data.activate_fare;

import co.tallato.data.activate_fare.local.ActivateFareLocalEntityStore;
import co.tallato.data.activate_fare.remote.ActivateFareRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateFareRepositoryImpl_Factory implements Factory<ActivateFareRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ActivateFareRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<ActivateFareLocalEntityStore> localEntityStoreProvider;

  public ActivateFareRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<ActivateFareRemoteEntityStore> remoteEntityStoreProvider,
      Provider<ActivateFareLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public ActivateFareRepositoryImpl get() {
    // Nothing is cached, so two get() calls return two separate repositories even when the
    // providers hand back the same stores.
    return new ActivateFareRepositoryImpl(
        networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static ActivateFareRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<ActivateFareRemoteEntityStore> remoteEntityStoreProvider,
      Provider<ActivateFareLocalEntityStore> localEntityStoreProvider) {
    return new ActivateFareRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
