/*
 * Supplies a VoucherRedeemLocalEntityStore by passing a VoucherRedeemLocalEntityStoreImpl, taken
 * from the stored provider, to the module's providesVoucherRedeemLocalEntityStore. The module and
 * provider are set once, through the constructor or create(), and get() uses them each time a
 * store is needed.
 */
package co.tallato.di.modules;

import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStore;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory implements Factory<VoucherRedeemLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<VoucherRedeemLocalEntityStoreImpl> provider;

  public LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory(
      LocalEntityStoreModule module, Provider<VoucherRedeemLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Nothing is memoised, so repeated calls invoke provider.get() and the module method again. A
   * null returned by the module stops here: checkNotNull throws a NullPointerException carrying
   * the message below.
   */
  @Override
  public VoucherRedeemLocalEntityStore get() {
    return Preconditions.checkNotNull(module.providesVoucherRedeemLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<VoucherRedeemLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory(module, provider);
  }
}
