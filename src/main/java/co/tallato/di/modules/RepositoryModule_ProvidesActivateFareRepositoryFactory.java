/*
 * Binds ActivateFareRepository by calling the module's providesActivateFareRepository with an
 * ActivateFareRepositoryImpl from the provider, then returning the result after a null check.
 */
package co.tallato.di.modules;

import co.tallato.data.activate_fare.ActivateFareRepositoryImpl;
import co.tallato.domain.repository.ActivateFareRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding ActivateFareRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesActivateFareRepositoryFactory implements Factory<ActivateFareRepository> {
  private final RepositoryModule module;

  /**
   * Supplies the implementation argument and is asked again on each get().
   */
  private final Provider<ActivateFareRepositoryImpl> provider;

  public RepositoryModule_ProvidesActivateFareRepositoryFactory(RepositoryModule module, Provider<ActivateFareRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Every call repeats the provider lookup and the module call, so the same repository object is
   * returned across calls only if those calls return it.
   */
  @Override
  public ActivateFareRepository get() {
    return Preconditions.checkNotNull(module.providesActivateFareRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesActivateFareRepositoryFactory create(RepositoryModule module, Provider<ActivateFareRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesActivateFareRepositoryFactory(module, provider);
  }
}
