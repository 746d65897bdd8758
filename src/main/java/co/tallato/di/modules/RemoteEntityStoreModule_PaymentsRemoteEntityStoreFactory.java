/*
 * Supplies a PaymentsRemoteEntityStore by handing a PaymentsRemoteEntityStoreImpl, taken from the
 * provider, to the module's paymentsRemoteEntityStore. The module and provider are recorded at
 * construction, through the constructor or create(), and are combined only when get() runs.
 */
package co.tallato.di.modules;

import co.tallato.data.payments.remote.PaymentsRemoteEntityStore;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory implements Factory<PaymentsRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  private final Provider<PaymentsRemoteEntityStoreImpl> provider;

  public RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory(RemoteEntityStoreModule module,
      Provider<PaymentsRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * No store is cached by this class, so repeated calls go back to the provider and the module. A
   * null from the module is stopped by checkNotNull, which throws a NullPointerException with the
   * message below.
   */
  @Override
  public PaymentsRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.paymentsRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<PaymentsRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory(module, provider);
  }
}
