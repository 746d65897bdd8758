/*
 * Resolves VoucherRedeemRemoteEntityStore for injection. Each get() obtains a
 * VoucherRedeemRemoteEntityStoreImpl from the provider, hands it to
 * providesVoucherRedeemRemoteEntityStore and returns the outcome only if it is not null.
 */
package co.tallato.di.modules;

import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStore;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding VoucherRedeemRemoteEntityStore through the module's provides method, fed
 * by the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory implements Factory<VoucherRedeemRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Not read at construction. get() calls it every time, so the factory holds no instance of its
   * own.
   */
  private final Provider<VoucherRedeemRemoteEntityStoreImpl> provider;

  public RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<VoucherRedeemRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Returns the module's value as is, or throws NullPointerException when that value is null.
   */
  @Override
  public VoucherRedeemRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesVoucherRedeemRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<VoucherRedeemRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory(module, provider);
  }
}
