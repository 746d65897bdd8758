/*
 * Creates ResendReceiptRepositoryImpl instances for Dagger by combining a NetworkManager with the
 * remote and local resend-receipt entity stores. The three providers are kept as final fields and
 * are only queried inside get(), so nothing in the dependency graph is touched until a repository
 * is actually requested.
 */
package co.tallato.data.resend_receipt;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStore;
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResendReceiptRepositoryImpl_Factory implements Factory<ResendReceiptRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ResendReceiptRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<ResendReceiptLocalEntityStore> localEntityStoreProvider;

  public ResendReceiptRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<ResendReceiptRemoteEntityStore> remoteEntityStoreProvider,
      Provider<ResendReceiptLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public ResendReceiptRepositoryImpl get() {
    // Argument order mirrors the repository constructor: network manager, then remote store, then
    // local store. Each call yields a new repository.
    return new ResendReceiptRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static ResendReceiptRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<ResendReceiptRemoteEntityStore> remoteEntityStoreProvider,
      Provider<ResendReceiptLocalEntityStore> localEntityStoreProvider) {
    // Static entry point that wraps the given providers in a new factory without calling any of
    // them.
    return new ResendReceiptRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
