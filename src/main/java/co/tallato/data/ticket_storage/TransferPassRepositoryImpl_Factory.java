/*
 * Builds TransferPassRepositoryImpl objects for Dagger from a network manager plus remote and
 * local transfer pass stores, each reached through a provider. Construction and create() just keep
 * those providers. Resolution is deferred to get(), which feeds the three values into the
 * repository constructor.
 */
package co.tallato.data.ticket_storage;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStore;
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferPassRepositoryImpl_Factory implements Factory<TransferPassRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<TransferPassRemoteEntityStore> transferPassRemoteEntityStoreProvider;

  /**
   * Typed to the TransferPassLocalEntityStore interface, so the graph's binding for that interface
   * decides which store is used.
   */
  private final Provider<TransferPassLocalEntityStore> transferPassLocalEntityStoreProvider;

  public TransferPassRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<TransferPassRemoteEntityStore> transferPassRemoteEntityStoreProvider,
      Provider<TransferPassLocalEntityStore> transferPassLocalEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.transferPassRemoteEntityStoreProvider = transferPassRemoteEntityStoreProvider;
    this.transferPassLocalEntityStoreProvider = transferPassLocalEntityStoreProvider;
  }

  public static TransferPassRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<TransferPassRemoteEntityStore> transferPassRemoteEntityStoreProvider,
      Provider<TransferPassLocalEntityStore> transferPassLocalEntityStoreProvider) {
    return new TransferPassRepositoryImpl_Factory(networkManagerProvider, transferPassRemoteEntityStoreProvider, transferPassLocalEntityStoreProvider);
  }

  @Override
  public TransferPassRepositoryImpl get() {
    // Queries run network, remote, local in that order, following Java's left-to-right argument
    // evaluation. One new repository is returned per call. A throwing provider leaves the later
    // providers untouched and produces no repository.
    return new TransferPassRepositoryImpl(networkManagerProvider.get(), transferPassRemoteEntityStoreProvider.get(), transferPassLocalEntityStoreProvider.get());
  }
}
