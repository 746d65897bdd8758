/*
 * Provides TicketHistoryRepository by taking a TicketHistoryRepositoryImpl from the provider,
 * passing it to RepositoryModule.providesTicketHistoryRepository and returning the module's
 * non-null result.
 */
package co.tallato.di.modules;

import co.tallato.data.ticket_history.TicketHistoryRepositoryImpl;
import co.tallato.domain.repository.TicketHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding TicketHistoryRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesTicketHistoryRepositoryFactory implements Factory<TicketHistoryRepository> {
  private final RepositoryModule module;

  /**
   * Not called in the constructor or in create, so building this factory creates no repository.
   */
  private final Provider<TicketHistoryRepositoryImpl> provider;

  public RepositoryModule_ProvidesTicketHistoryRepositoryFactory(RepositoryModule module, Provider<TicketHistoryRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Uncached: each call yields the module's result for a newly requested implementation. A null
   * return is converted into a NullPointerException with the message below.
   */
  @Override
  public TicketHistoryRepository get() {
    return Preconditions.checkNotNull(module.providesTicketHistoryRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesTicketHistoryRepositoryFactory create(RepositoryModule module, Provider<TicketHistoryRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesTicketHistoryRepositoryFactory(module, provider);
  }
}
