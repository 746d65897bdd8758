/*
 * Supplies the ManageRepository binding by passing a ManageRepositoryImpl from its provider into
 * the module's manageRepository method and rejecting a null result.
 */
package co.tallato.di.modules;

import co.tallato.data.manage.ManageRepositoryImpl;
import co.tallato.domain.repository.ManageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding ManageRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ManageRepositoryFactory implements Factory<ManageRepository> {
  private final RepositoryModule module;

  private final Provider<ManageRepositoryImpl> provider;

  /**
   * Keeps both references; nothing is created until get() is called.
   */
  public RepositoryModule_ManageRepositoryFactory(RepositoryModule module, Provider<ManageRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ManageRepository get() {
    // Calls the provider first, then manageRepository; a null result makes checkNotNull throw
    // NullPointerException.
    return Preconditions.checkNotNull(module.manageRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory wrapping the given module and provider.
   */
  public static RepositoryModule_ManageRepositoryFactory create(RepositoryModule module, Provider<ManageRepositoryImpl> provider) {
    return new RepositoryModule_ManageRepositoryFactory(module, provider);
  }
}
