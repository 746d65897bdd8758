/*
 * Dagger factory that assembles a NotificationSettingsRepositoryImpl from a network manager plus
 * remote and local settings stores. Providers are captured at construction and read only in get(),
 * so building the factory through create() does no work and creates no dependency. Every get()
 * call asks each provider again and returns a new repository; whether the stores inside are shared
 * between repositories is decided by the providers, not here.
 */
package co.tallato.data.notification_settings;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStore;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsRepositoryImpl_Factory implements Factory<NotificationSettingsRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<NotificationSettingsRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<NotificationSettingsLocalEntityStore> localEntityStoreProvider;

  public NotificationSettingsRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<NotificationSettingsRemoteEntityStore> remoteEntityStoreProvider,
      Provider<NotificationSettingsLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public NotificationSettingsRepositoryImpl get() {
    // Values go in constructor order: network manager, then remote settings store, then local
    // settings store.
    return new NotificationSettingsRepositoryImpl(
        networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static NotificationSettingsRepositoryImpl_Factory create(Provider<NetworkManager> networkManagerProvider,
      Provider<NotificationSettingsRemoteEntityStore> remoteEntityStoreProvider,
      Provider<NotificationSettingsLocalEntityStore> localEntityStoreProvider) {
    return new NotificationSettingsRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
