/*
 * Resolves CreditPassRepository for injection: get pulls a CreditPassRepositoryImpl, lets
 * RepositoryModule.providesCreditPassRepository choose the returned object, and rejects null.
 */
package co.tallato.di.modules;

import co.tallato.data.credit_pass.CreditPassRepositoryImpl;
import co.tallato.domain.repository.CreditPassRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding CreditPassRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesCreditPassRepositoryFactory implements Factory<CreditPassRepository> {
  private final RepositoryModule module;

  private final Provider<CreditPassRepositoryImpl> provider;

  public RepositoryModule_ProvidesCreditPassRepositoryFactory(RepositoryModule module, Provider<CreditPassRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call repeats both steps, so two calls can yield different objects unless the provider or
   * module returns a shared instance.
   */
  @Override
  public CreditPassRepository get() {
    return Preconditions.checkNotNull(module.providesCreditPassRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor. Arguments are stored unchecked, and a null one surfaces
   * only when get runs.
   */
  public static RepositoryModule_ProvidesCreditPassRepositoryFactory create(RepositoryModule module, Provider<CreditPassRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesCreditPassRepositoryFactory(module, provider);
  }
}
