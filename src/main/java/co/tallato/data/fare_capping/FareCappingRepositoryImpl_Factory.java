/*
 * Builds FareCappingRepositoryImpl objects for Dagger from three providers: a network manager, a
 * remote entity store and a local entity store. create wraps the providers in a factory. Each get
 * call pulls a fresh value from every provider and passes them to the repository constructor in
 * that order, so the repository sees whatever scope those providers apply.
 */
package co.tallato.data.fare_capping;

import co.tallato.data.fare_capping.local.FareCappingLocalEntityStore;
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FareCappingRepositoryImpl_Factory implements Factory<FareCappingRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<FareCappingRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<FareCappingLocalEntityStore> localEntityStoreProvider;

  public FareCappingRepositoryImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<FareCappingRemoteEntityStore> remoteEntityStoreProvider,
      Provider<FareCappingLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public FareCappingRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the network manager provider is asked first.
    // No instance is cached here, so each call returns a new repository.
    return new FareCappingRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static FareCappingRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<FareCappingRemoteEntityStore> remoteEntityStoreProvider,
      Provider<FareCappingLocalEntityStore> localEntityStoreProvider) {
    return new FareCappingRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
