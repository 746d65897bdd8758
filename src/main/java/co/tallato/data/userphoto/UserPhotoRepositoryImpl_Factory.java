/*
 * Supplies UserPhotoRepositoryImpl instances to Dagger from providers of a NetworkManager, a
 * remote photo store and a local photo store. The providers are only kept at construction or
 * through create, and are resolved afresh on every get, so each repository receives whatever
 * instances those providers return at that moment.
 */
package co.tallato.data.userphoto;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStore;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPhotoRepositoryImpl_Factory implements Factory<UserPhotoRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<UserPhotoRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<UserPhotoLocalEntityStore> localEntityStoreProvider;

  public UserPhotoRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<UserPhotoRemoteEntityStore> remoteEntityStoreProvider,
      Provider<UserPhotoLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public UserPhotoRepositoryImpl get() {
    // A new repository is built on every call; the factory keeps no instance, so any
    // single-instance behaviour must come from scoping around it.
    return new UserPhotoRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static UserPhotoRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<UserPhotoRemoteEntityStore> remoteEntityStoreProvider,
      Provider<UserPhotoLocalEntityStore> localEntityStoreProvider) {
    return new UserPhotoRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
