/*
 * Builds a NativeAppSupportRepositoryImpl from providers for the network manager, the remote
 * entity store and the local entity store. The static create() only stores the providers in a new
 * factory. Each get() call resolves the three providers and hands their values to the repository
 * constructor in that fixed order.
 */
package co.tallato.data.native_app_support;

import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStore;
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeAppSupportRepositoryImpl_Factory implements Factory<NativeAppSupportRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<NativeAppSupportRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<NativeAppSupportLocalEntityStore> localEntityStoreProvider;

  public NativeAppSupportRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<NativeAppSupportRemoteEntityStore> remoteEntityStoreProvider,
      Provider<NativeAppSupportLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public NativeAppSupportRepositoryImpl get() {
    // A new repository is created on every call. Whether the network manager or stores are shared
    // between repositories depends entirely on what the passed providers return.
    return new NativeAppSupportRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static NativeAppSupportRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<NativeAppSupportRemoteEntityStore> remoteEntityStoreProvider,
      Provider<NativeAppSupportLocalEntityStore> localEntityStoreProvider) {
    return new NativeAppSupportRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
