/*
 * Resolves GTFSRepository by passing a GTFSRepositoryImpl from the provider to
 * RepositoryModule.providesGTFSRepository and returning that value once it is known to be
 * non-null.
 */
package co.tallato.di.modules;

import co.tallato.data.schedules.GTFSRepositoryImpl;
import co.tallato.domain.repository.GTFSRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding GTFSRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesGTFSRepositoryFactory implements Factory<GTFSRepository> {
  private final RepositoryModule module;

  /**
   * Looked up lazily inside get, so creating this factory never builds a GTFSRepositoryImpl.
   */
  private final Provider<GTFSRepositoryImpl> provider;

  public RepositoryModule_ProvidesGTFSRepositoryFactory(RepositoryModule module, Provider<GTFSRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Not memoized: two calls mean two provider lookups and two module calls. A null from the module
   * triggers a NullPointerException with the message below.
   */
  @Override
  public GTFSRepository get() {
    return Preconditions.checkNotNull(module.providesGTFSRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesGTFSRepositoryFactory create(RepositoryModule module, Provider<GTFSRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesGTFSRepositoryFactory(module, provider);
  }
}
