/*
 * Dagger factory that assembles a NotificationRepositoryImpl from a network manager and the remote
 * and local notification stores. The providers are held as given and read only inside get(). Each
 * call to get() asks every provider for a value and constructs a new repository, so any sharing of
 * the stores comes from the providers' scoping rather than from this class.
 */
package co.tallato.data.notification;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.notification.local.NotificationLocalEntityStore;
import co.tallato.data.notification.remote.NotificationRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<NotificationRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<NotificationLocalEntityStore> localEntityStoreProvider;

  public NotificationRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<NotificationRemoteEntityStore> remoteEntityStoreProvider,
      Provider<NotificationLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // The three values are passed in constructor order: network manager, then remote store, then
    // local store.
    return new NotificationRepositoryImpl(
        networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider,
      Provider<NotificationRemoteEntityStore> remoteEntityStoreProvider,
      Provider<NotificationLocalEntityStore> localEntityStoreProvider) {
    return new NotificationRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
