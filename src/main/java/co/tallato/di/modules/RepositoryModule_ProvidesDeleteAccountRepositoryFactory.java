/*
 * Hands out DeleteAccountRepository by routing each DeleteAccountRepositoryImpl from the provider
 * through RepositoryModule.providesDeleteAccountRepository.
 */
package co.tallato.di.modules;

import co.tallato.data.delete_account.DeleteAccountRepositoryImpl;
import co.tallato.domain.repository.DeleteAccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding DeleteAccountRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesDeleteAccountRepositoryFactory implements Factory<DeleteAccountRepository> {
  /**
   * Receives every implementation this factory obtains. Callers get the module method's return
   * value, not the implementation passed in.
   */
  private final RepositoryModule module;

  private final Provider<DeleteAccountRepositoryImpl> provider;

  public RepositoryModule_ProvidesDeleteAccountRepositoryFactory(RepositoryModule module, Provider<DeleteAccountRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The order is fixed: provider.get() first, then the module method, then the null check, which
   * throws NullPointerException with this message on null.
   */
  @Override
  public DeleteAccountRepository get() {
    return Preconditions.checkNotNull(module.providesDeleteAccountRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesDeleteAccountRepositoryFactory create(RepositoryModule module, Provider<DeleteAccountRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesDeleteAccountRepositoryFactory(module, provider);
  }
}
