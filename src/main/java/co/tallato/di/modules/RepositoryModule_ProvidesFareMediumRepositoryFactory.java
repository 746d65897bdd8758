/*
 * Obtains FareMediumRepository for the graph: the provider yields a FareMediumRepositoryImpl,
 * RepositoryModule.providesFareMediumRepository maps it, and checkNotNull guards the outcome.
 */
package co.tallato.di.modules;

import co.tallato.data.fare_medium.FareMediumRepositoryImpl;
import co.tallato.domain.repository.FareMediumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding FareMediumRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesFareMediumRepositoryFactory implements Factory<FareMediumRepository> {
  private final RepositoryModule module;

  private final Provider<FareMediumRepositoryImpl> provider;

  public RepositoryModule_ProvidesFareMediumRepositoryFactory(RepositoryModule module, Provider<FareMediumRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Any exception raised by the provider or the module method propagates unchanged to the caller.
   * Only a null return is converted into a NullPointerException.
   */
  @Override
  public FareMediumRepository get() {
    return Preconditions.checkNotNull(module.providesFareMediumRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, kept as a static entry point.
   */
  public static RepositoryModule_ProvidesFareMediumRepositoryFactory create(RepositoryModule module, Provider<FareMediumRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesFareMediumRepositoryFactory(module, provider);
  }
}
