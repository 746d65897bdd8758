/*
 * Provides PassesRepository by combining a provider of PassesRepositoryImpl with
 * RepositoryModule.providesPassesRepository in a single Factory whose get chains the two.
 */
package co.tallato.di.modules;

import co.tallato.data.passes.PassesRepositoryImpl;
import co.tallato.domain.repository.PassesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding PassesRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesPassesRepositoryFactory implements Factory<PassesRepository> {
  private final RepositoryModule module;

  private final Provider<PassesRepositoryImpl> provider;

  public RepositoryModule_ProvidesPassesRepositoryFactory(RepositoryModule module, Provider<PassesRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Every invocation asks the provider anew and calls the module again. A null from the module is
   * rejected by checkNotNull with a NullPointerException.
   */
  @Override
  public PassesRepository get() {
    return Preconditions.checkNotNull(module.providesPassesRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory identical to one from the constructor.
   */
  public static RepositoryModule_ProvidesPassesRepositoryFactory create(RepositoryModule module, Provider<PassesRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesPassesRepositoryFactory(module, provider);
  }
}
