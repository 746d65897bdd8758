/*
 * Maps requests for PaymentsLocalEntityStore onto LocalEntityStoreModule.paymentsLocalEntityStore,
 * which receives a PaymentsLocalEntityStoreImpl obtained from the injected provider. The module
 * and provider references are set once in the constructor, create is a static route to that
 * constructor, and every get call repeats the lookup.
 */
package co.tallato.di.modules;

import co.tallato.data.payments.local.PaymentsLocalEntityStore;
import co.tallato.data.payments.local.PaymentsLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_PaymentsLocalEntityStoreFactory
    implements Factory<PaymentsLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<PaymentsLocalEntityStoreImpl> localEntityStoreProvider;

  public LocalEntityStoreModule_PaymentsLocalEntityStoreFactory(
      LocalEntityStoreModule module,
      Provider<PaymentsLocalEntityStoreImpl> localEntityStoreProvider) {
    this.module = module;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public PaymentsLocalEntityStore get() {
    // The implementation lookup happens before the module call. A null result raises
    // NullPointerException with this message rather than returning null.
    return Preconditions.checkNotNull(
        module.paymentsLocalEntityStore(localEntityStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_PaymentsLocalEntityStoreFactory create(
      LocalEntityStoreModule module,
      Provider<PaymentsLocalEntityStoreImpl> localEntityStoreProvider) {
    return new LocalEntityStoreModule_PaymentsLocalEntityStoreFactory(
        module, localEntityStoreProvider);
  }
}
