/*
 * Builds a ManageRepositoryImpl from three providers: the network manager, the remote entity store
 * and the local entity store. The providers are kept from construction, and each get() call asks
 * every one of them for a value before passing the values to the repository constructor in that
 * order.
 */
package co.tallato.data.manage;

import co.tallato.data.manage.local.ManageLocalEntityStore;
import co.tallato.data.manage.remote.ManageRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageRepositoryImpl_Factory
    implements Factory<ManageRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ManageRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<ManageLocalEntityStore> localEntityStoreProvider;

  public ManageRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<ManageRemoteEntityStore> remoteEntityStoreProvider,
      Provider<ManageLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public ManageRepositoryImpl get() {
    // Because each provider is queried on every call, whether repositories share their
    // dependencies depends on the providers passed in.
    return new ManageRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static ManageRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<ManageRemoteEntityStore> remoteEntityStoreProvider,
      Provider<ManageLocalEntityStore> localEntityStoreProvider) {
    return new ManageRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
