/*
 * Delivers a CreditPassRemoteEntityStore by handing the provider's CreditPassRemoteEntityStoreImpl
 * to RemoteEntityStoreModule.providesCreditPassRemoteEntityStore. Each get call repeats both steps
 * because the factory stores no result, only the module and the provider.
 */
package co.tallato.di.modules;

import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStore;
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding CreditPassRemoteEntityStore through the module's provides method, fed by
 * the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesCreditPassRemoteEntityStoreFactory implements Factory<CreditPassRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  private final Provider<CreditPassRemoteEntityStoreImpl> provider;

  public RemoteEntityStoreModule_ProvidesCreditPassRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<CreditPassRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CreditPassRemoteEntityStore get() {
    // provider.get runs before the module method because it supplies the argument. A null module
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesCreditPassRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to invoking the constructor with the same module and provider.
   */
  public static RemoteEntityStoreModule_ProvidesCreditPassRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<CreditPassRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesCreditPassRemoteEntityStoreFactory(module, provider);
  }
}
