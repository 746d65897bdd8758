/*
 * Produces DiscountRepository on demand: get fetches a DiscountRepositoryImpl from the provider
 * and returns RepositoryModule.providesDiscountRepository applied to it, refusing null.
 */
package co.tallato.di.modules;

import co.tallato.data.discount.DiscountRepositoryImpl;
import co.tallato.domain.repository.DiscountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding DiscountRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesDiscountRepositoryFactory implements Factory<DiscountRepository> {
  private final RepositoryModule module;

  private final Provider<DiscountRepositoryImpl> provider;

  /**
   * Only stores both references. No work happens until get, so construction cannot fail on the
   * module or the provider.
   */
  public RepositoryModule_ProvidesDiscountRepositoryFactory(RepositoryModule module, Provider<DiscountRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Repeated calls reach the provider and the module each time, so any single-instance behaviour
   * must come from elsewhere in the graph.
   */
  @Override
  public DiscountRepository get() {
    return Preconditions.checkNotNull(module.providesDiscountRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesDiscountRepositoryFactory create(RepositoryModule module, Provider<DiscountRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesDiscountRepositoryFactory(module, provider);
  }
}
