/*
 * Provides the TicketHistoryRemoteEntityStore binding through the module method
 * providesHistoryPassesRemoteEntityStore, which receives a TicketHistoryRemoteEntityStoreImpl from
 * the held provider on every request.
 */
package co.tallato.di.modules;

import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStore;
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding TicketHistoryRemoteEntityStore through the module's provides method, fed
 * by the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesHistoryPassesRemoteEntityStoreFactory implements Factory<TicketHistoryRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  private final Provider<TicketHistoryRemoteEntityStoreImpl> provider;

  /**
   * Keeps the module and provider as final fields and does nothing else, so creating the factory
   * never touches the implementation.
   */
  public RemoteEntityStoreModule_ProvidesHistoryPassesRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<TicketHistoryRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Returns the module's result unchanged when it is non-null, and otherwise throws
   * NullPointerException carrying the quoted message.
   */
  @Override
  public TicketHistoryRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesHistoryPassesRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesHistoryPassesRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<TicketHistoryRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesHistoryPassesRemoteEntityStoreFactory(module, provider);
  }
}
