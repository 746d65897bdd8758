/*
 * Supplies AuthenticationRepositoryImpl to Dagger from a NetworkManager and the authentication
 * remote and local entity stores. The constructor and create just hold the providers. Each get
 * call resolves all three and passes them in network manager, remote, local order, yielding a
 * separate repository each time.
 */
package co.tallato.data.authentication;

import co.tallato.data.authentication.local.AuthenticationLocalEntityStore;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationRepositoryImpl_Factory implements Factory<AuthenticationRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AuthenticationRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<AuthenticationLocalEntityStore> localEntityStoreProvider;

  public AuthenticationRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<AuthenticationRemoteEntityStore> remoteEntityStoreProvider,
      Provider<AuthenticationLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  /**
   * Same result as the constructor; no factory instance is reused.
   */
  public static AuthenticationRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<AuthenticationRemoteEntityStore> remoteEntityStoreProvider,
      Provider<AuthenticationLocalEntityStore> localEntityStoreProvider) {
    return new AuthenticationRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }

  /**
   * Each call asks every provider again, so the repository receives whatever instances the
   * providers hand out for that call.
   */
  @Override
  public AuthenticationRepositoryImpl get() {
    return new AuthenticationRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }
}
