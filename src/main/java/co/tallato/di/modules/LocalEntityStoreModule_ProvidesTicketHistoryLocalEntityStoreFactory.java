/*
 * Supplies a TicketHistoryLocalEntityStore by passing a TicketHistoryLocalEntityStoreImpl through
 * the module. The constructor or create() keeps the module and the implementation provider; get()
 * then pulls an implementation from that provider, hands it to
 * providesTicketHistoryLocalEntityStore and returns the result.
 */
package co.tallato.di.modules;

import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStore;
import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesTicketHistoryLocalEntityStoreFactory implements Factory<TicketHistoryLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<TicketHistoryLocalEntityStoreImpl> provider;

  public LocalEntityStoreModule_ProvidesTicketHistoryLocalEntityStoreFactory(
      LocalEntityStoreModule module, Provider<TicketHistoryLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Nothing is cached here: each call runs provider.get() and the module method again. A null from
   * the module makes checkNotNull throw a NullPointerException carrying the message below, so
   * callers never receive null.
   */
  @Override
  public TicketHistoryLocalEntityStore get() {
    return Preconditions.checkNotNull(module.providesTicketHistoryLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesTicketHistoryLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<TicketHistoryLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesTicketHistoryLocalEntityStoreFactory(module, provider);
  }
}
