/*
 * Builds TicketHistoryRepositoryImpl objects for Dagger from a network manager and the remote and
 * local ticket history stores. The three arrive as providers and are stored untouched, so a
 * dependency that cannot yet be built causes no failure until get() is called.
 */
package co.tallato.data.ticket_history;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStore;
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketHistoryRepositoryImpl_Factory implements Factory<TicketHistoryRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<TicketHistoryRemoteEntityStore> ticketHistoryRemoteEntityStoreProvider;

  /**
   * Declared as the TicketHistoryLocalEntityStore interface, so the concrete store comes from
   * whatever the graph binds to it.
   */
  private final Provider<TicketHistoryLocalEntityStore> ticketHistoryLocalEntityStoreProvider;

  public TicketHistoryRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<TicketHistoryRemoteEntityStore> ticketHistoryRemoteEntityStoreProvider,
      Provider<TicketHistoryLocalEntityStore> ticketHistoryLocalEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.ticketHistoryRemoteEntityStoreProvider = ticketHistoryRemoteEntityStoreProvider;
    this.ticketHistoryLocalEntityStoreProvider = ticketHistoryLocalEntityStoreProvider;
  }

  public static TicketHistoryRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<TicketHistoryRemoteEntityStore> ticketHistoryRemoteEntityStoreProvider,
      Provider<TicketHistoryLocalEntityStore> ticketHistoryLocalEntityStoreProvider) {
    return new TicketHistoryRepositoryImpl_Factory(networkManagerProvider, ticketHistoryRemoteEntityStoreProvider, ticketHistoryLocalEntityStoreProvider);
  }

  @Override
  public TicketHistoryRepositoryImpl get() {
    // Arguments are evaluated left to right: network manager, remote store, local store. If the
    // remote provider throws, the local provider is never asked. A new repository results from
    // every call, while reuse of the individual stores is decided by their providers.
    return new TicketHistoryRepositoryImpl(networkManagerProvider.get(), ticketHistoryRemoteEntityStoreProvider.get(), ticketHistoryLocalEntityStoreProvider.get());
  }
}
