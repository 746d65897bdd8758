/*
 * Exposes OrderHistoryRepository to the graph: get fetches an OrderHistoryRepositoryImpl from the
 * provider and returns RepositoryModule.providesOrderHistoryRepository of it, never null.
 */
package co.tallato.di.modules;

import co.tallato.data.purchase_history.OrderHistoryRepositoryImpl;
import co.tallato.domain.repository.OrderHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding OrderHistoryRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesOrderHistoryRepositoryFactory implements Factory<OrderHistoryRepository> {
  private final RepositoryModule module;

  /**
   * Supplies the implementation argument. Neither the constructor nor create touches it; only get
   * does.
   */
  private final Provider<OrderHistoryRepositoryImpl> provider;

  public RepositoryModule_ProvidesOrderHistoryRepositoryFactory(RepositoryModule module, Provider<OrderHistoryRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Runs the provider, the module method and the null check, in that order, on every call.
   * Exceptions from the first two pass through untouched.
   */
  @Override
  public OrderHistoryRepository get() {
    return Preconditions.checkNotNull(module.providesOrderHistoryRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesOrderHistoryRepositoryFactory create(RepositoryModule module, Provider<OrderHistoryRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesOrderHistoryRepositoryFactory(module, provider);
  }
}
