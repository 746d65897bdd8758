/*
 * Satisfies requests for ResendReceiptRepository by giving
 * RepositoryModule.providesResendReceiptRepository a ResendReceiptRepositoryImpl from the provider
 * and returning the module's non-null answer.
 */
package co.tallato.di.modules;

import co.tallato.data.resend_receipt.ResendReceiptRepositoryImpl;
import co.tallato.domain.repository.ResendReceiptRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding ResendReceiptRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesResendReceiptRepositoryFactory implements Factory<ResendReceiptRepository> {
  /**
   * The same module object serves the factory's whole life, and get delegates to it every time.
   */
  private final RepositoryModule module;

  private final Provider<ResendReceiptRepositoryImpl> provider;

  public RepositoryModule_ProvidesResendReceiptRepositoryFactory(RepositoryModule module, Provider<ResendReceiptRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Holds no state of its own between calls, so repeated calls repeat the provider lookup and the
   * module call. A null result becomes a NullPointerException.
   */
  @Override
  public ResendReceiptRepository get() {
    return Preconditions.checkNotNull(module.providesResendReceiptRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesResendReceiptRepositoryFactory create(RepositoryModule module, Provider<ResendReceiptRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesResendReceiptRepositoryFactory(module, provider);
  }
}
