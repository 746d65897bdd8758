/*
 * Resolves PaymentsRepository through RepositoryModule.paymentsRepository, which receives a
 * PaymentsRepositoryImpl taken from the provider on every request.
 */
package co.tallato.di.modules;

import co.tallato.data.payments.PaymentsRepositoryImpl;
import co.tallato.domain.repository.PaymentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding PaymentsRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_PaymentsRepositoryFactory implements Factory<PaymentsRepository> {
  private final RepositoryModule module;

  /**
   * Called once per get(); the factory caches nothing itself.
   */
  private final Provider<PaymentsRepositoryImpl> provider;

  public RepositoryModule_PaymentsRepositoryFactory(RepositoryModule module, Provider<PaymentsRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Returns the module's repository unless it is null, in which case a NullPointerException with
   * the quoted message is thrown.
   */
  @Override
  public PaymentsRepository get() {
    return Preconditions.checkNotNull(module.paymentsRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static RepositoryModule_PaymentsRepositoryFactory create(RepositoryModule module, Provider<PaymentsRepositoryImpl> provider) {
    return new RepositoryModule_PaymentsRepositoryFactory(module, provider);
  }
}
