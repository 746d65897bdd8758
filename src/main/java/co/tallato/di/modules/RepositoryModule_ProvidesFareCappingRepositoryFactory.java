/*
 * Feeds each FareCappingRepositoryImpl from the provider into
 * RepositoryModule.providesFareCappingRepository and exposes the result as FareCappingRepository
 * to whatever injects it.
 */
package co.tallato.di.modules;

import co.tallato.data.fare_capping.FareCappingRepositoryImpl;
import co.tallato.domain.repository.FareCappingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding FareCappingRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesFareCappingRepositoryFactory implements Factory<FareCappingRepository> {
  /**
   * The same module instance serves every get, so any state it keeps is seen across calls.
   */
  private final RepositoryModule module;

  private final Provider<FareCappingRepositoryImpl> provider;

  public RepositoryModule_ProvidesFareCappingRepositoryFactory(RepositoryModule module, Provider<FareCappingRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Makes a fresh provider and module call on each invocation. A null result fails fast with the
   * NullPointerException message below rather than leaking into callers.
   */
  @Override
  public FareCappingRepository get() {
    return Preconditions.checkNotNull(module.providesFareCappingRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesFareCappingRepositoryFactory create(RepositoryModule module, Provider<FareCappingRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesFareCappingRepositoryFactory(module, provider);
  }
}
