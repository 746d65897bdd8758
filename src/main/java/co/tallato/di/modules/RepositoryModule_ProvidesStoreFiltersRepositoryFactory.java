/*
 * Resolves StoreFiltersRepository from a NewFiltersRepositoryImpl supplied by the provider, which
 * RepositoryModule.providesStoreFiltersRepository turns into the returned value.
 */
package co.tallato.di.modules;

import co.tallato.data.newStoreFilters.NewFiltersRepositoryImpl;
import co.tallato.domain.repository.StoreFiltersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding StoreFiltersRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesStoreFiltersRepositoryFactory implements Factory<StoreFiltersRepository> {
  private final RepositoryModule module;

  /**
   * Yields NewFiltersRepositoryImpl, and the module method's parameter type must accept it for
   * this call to compile.
   */
  private final Provider<NewFiltersRepositoryImpl> provider;

  public RepositoryModule_ProvidesStoreFiltersRepositoryFactory(RepositoryModule module, Provider<NewFiltersRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call repeats the lookup and the module call. A null from the module throws
   * NullPointerException with the message below.
   */
  @Override
  public StoreFiltersRepository get() {
    return Preconditions.checkNotNull(module.providesStoreFiltersRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesStoreFiltersRepositoryFactory create(RepositoryModule module, Provider<NewFiltersRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesStoreFiltersRepositoryFactory(module, provider);
  }
}
