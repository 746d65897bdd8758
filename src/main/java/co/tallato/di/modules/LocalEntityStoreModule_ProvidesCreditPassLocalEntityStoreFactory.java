/*
 * Turns a CreditPassLocalEntityStoreImpl from the provider into the CreditPassLocalEntityStore
 * binding by routing it through the module's provides method. Each get call fetches from the
 * provider again and calls the module again, since the factory keeps no result.
 */
package co.tallato.di.modules;

import co.tallato.data.credit_pass.local.CreditPassLocalEntityStore;
import co.tallato.data.credit_pass.local.CreditPassLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding CreditPassLocalEntityStore through the module's provides method, fed by
 * the implementation's provider.
 */
public final class LocalEntityStoreModule_ProvidesCreditPassLocalEntityStoreFactory implements Factory<CreditPassLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<CreditPassLocalEntityStoreImpl> provider;

  public LocalEntityStoreModule_ProvidesCreditPassLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<CreditPassLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CreditPassLocalEntityStore get() {
    // checkNotNull returns the module's value unchanged when it is non-null and throws
    // NullPointerException with this message when it is null.
    return Preconditions.checkNotNull(module.providesCreditPassLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static LocalEntityStoreModule_ProvidesCreditPassLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<CreditPassLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesCreditPassLocalEntityStoreFactory(module, provider);
  }
}
