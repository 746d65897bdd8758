/*
 * Builds SendPassRepositoryImpl objects for Dagger from three providers: a network manager, a
 * remote pass store and a local pass store. The constructor and create() only keep the providers,
 * so nothing is resolved until get() runs. get() then asks each provider for a value and passes
 * the three results to the repository constructor.
 */
package co.tallato.data.send_ticket;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.send_ticket.local.SendPassLocalEntityStore;
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendPassRepositoryImpl_Factory implements Factory<SendPassRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SendPassRemoteEntityStore> sendPassRemoteEntityStoreProvider;

  private final Provider<SendPassLocalEntityStore> sendPassLocalEntityStoreProvider;

  public SendPassRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<SendPassRemoteEntityStore> sendPassRemoteEntityStoreProvider,
      Provider<SendPassLocalEntityStore> sendPassLocalEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.sendPassRemoteEntityStoreProvider = sendPassRemoteEntityStoreProvider;
    this.sendPassLocalEntityStoreProvider = sendPassLocalEntityStoreProvider;
  }

  public static SendPassRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<SendPassRemoteEntityStore> sendPassRemoteEntityStoreProvider,
      Provider<SendPassLocalEntityStore> sendPassLocalEntityStoreProvider) {
    return new SendPassRepositoryImpl_Factory(networkManagerProvider, sendPassRemoteEntityStoreProvider, sendPassLocalEntityStoreProvider);
  }

  @Override
  public SendPassRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in the order network,
    // remote, local. If one throws, the later ones are not called and no repository is built. Each
    // call returns a new repository, while each provider decides whether its own value is shared.
    return new SendPassRepositoryImpl(networkManagerProvider.get(), sendPassRemoteEntityStoreProvider.get(), sendPassLocalEntityStoreProvider.get());
  }
}
