/*
 * Builds an IdentifiersRepository for injection. get() asks the held Provider for an
 * IdentifiersRepositoryImpl, passes it to RepositoryModule.providesIdentifiersRepository, and
 * returns the result only if it is non-null. The provider is queried per get() call, not when the
 * factory is created.
 */
package co.tallato.sdk.di.modules;

import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesIdentifiersRepositoryFactory implements Factory<IdentifiersRepository> {
  private final RepositoryModule module;

  private final Provider<IdentifiersRepositoryImpl> identifiersRepositoryProvider;

  public RepositoryModule_ProvidesIdentifiersRepositoryFactory(RepositoryModule module,
      Provider<IdentifiersRepositoryImpl> identifiersRepositoryProvider) {
    this.module = module;
    this.identifiersRepositoryProvider = identifiersRepositoryProvider;
  }

  @Override
  public IdentifiersRepository get() {
    // The provider call runs first, as the argument. A null from the module then raises
    // NullPointerException instead of handing null to an injection site.
    return Preconditions.checkNotNull(
        module.providesIdentifiersRepository(identifiersRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesIdentifiersRepositoryFactory create(RepositoryModule module,
      Provider<IdentifiersRepositoryImpl> identifiersRepositoryProvider) {
    return new RepositoryModule_ProvidesIdentifiersRepositoryFactory(module, identifiersRepositoryProvider);
  }

  /**
   * Skips the provider, because the caller supplies the implementation directly.
   */
  public static IdentifiersRepository proxyProvidesIdentifiersRepository(RepositoryModule instance,
      IdentifiersRepositoryImpl identifiersRepository) {
    return Preconditions.checkNotNull(instance.providesIdentifiersRepository(identifiersRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
