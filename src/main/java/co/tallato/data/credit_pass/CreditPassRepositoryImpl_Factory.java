/*
 * Supplies CreditPassRepositoryImpl to Dagger from a NetworkManager and the credit pass remote and
 * local entity stores. The constructor and create only hold the providers. get resolves all three
 * on every call and passes them in network manager, remote, local order, so each call produces a
 * separate repository.
 */
package co.tallato.data.credit_pass;

import co.tallato.data.credit_pass.local.CreditPassLocalEntityStore;
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditPassRepositoryImpl_Factory implements Factory<CreditPassRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<CreditPassRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<CreditPassLocalEntityStore> localEntityStoreProvider;

  public CreditPassRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<CreditPassRemoteEntityStore> remoteEntityStoreProvider,
      Provider<CreditPassLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  /**
   * Same as calling the constructor; no factory is cached or shared.
   */
  public static CreditPassRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<CreditPassRemoteEntityStore> remoteEntityStoreProvider,
      Provider<CreditPassLocalEntityStore> localEntityStoreProvider) {
    return new CreditPassRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }

  /**
   * Returns a new repository built from freshly queried providers on each call.
   */
  @Override
  public CreditPassRepositoryImpl get() {
    return new CreditPassRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }
}
