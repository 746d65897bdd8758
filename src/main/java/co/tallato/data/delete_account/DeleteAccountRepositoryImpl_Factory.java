/*
 * Creates DeleteAccountRepositoryImpl by combining a NetworkManager with the delete-account remote
 * and local entity stores. Each dependency sits behind a Provider held from construction. get()
 * asks all three providers for a value only when a repository is requested, so each call builds a
 * new repository.
 */
package co.tallato.data.delete_account;

import co.tallato.data.delete_account.local.DeleteAccountLocalEntityStore;
import co.tallato.data.delete_account.remote.DeleteAccountRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountRepositoryImpl_Factory
    implements Factory<DeleteAccountRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<DeleteAccountRemoteEntityStore>
      deleteAccountRemoteEntityStoreProvider;

  private final Provider<DeleteAccountLocalEntityStore>
      deleteAccountLocalEntityStoreProvider;

  /**
   * Providers are kept, not resolved, so building this factory constructs neither the stores nor
   * the network manager.
   */
  public DeleteAccountRepositoryImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<DeleteAccountRemoteEntityStore> deleteAccountRemoteEntityStoreProvider,
      Provider<DeleteAccountLocalEntityStore> deleteAccountLocalEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.deleteAccountRemoteEntityStoreProvider = deleteAccountRemoteEntityStoreProvider;
    this.deleteAccountLocalEntityStoreProvider = deleteAccountLocalEntityStoreProvider;
  }

  public static DeleteAccountRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<DeleteAccountRemoteEntityStore> deleteAccountRemoteEntityStoreProvider,
      Provider<DeleteAccountLocalEntityStore> deleteAccountLocalEntityStoreProvider) {
    return new DeleteAccountRepositoryImpl_Factory(
        networkManagerProvider,
        deleteAccountRemoteEntityStoreProvider,
        deleteAccountLocalEntityStoreProvider);
  }

  @Override
  public DeleteAccountRepositoryImpl get() {
    // Argument order follows the repository constructor: network manager, then remote store, then
    // local store. Each of the three providers is queried once per call.
    return new DeleteAccountRepositoryImpl(
        networkManagerProvider.get(),
        deleteAccountRemoteEntityStoreProvider.get(),
        deleteAccountLocalEntityStoreProvider.get());
  }
}
