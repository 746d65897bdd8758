/*
 * Supplies VoucherRedeemLocalEntityStoreImpl instances to Dagger; the store takes no dependencies,
 * so one stateless factory instance is shared by every caller of create.
 */
package co.tallato.data.voucher_redeem.local;

import dagger.internal.Factory;

public final class VoucherRedeemLocalEntityStoreImpl_Factory implements Factory<VoucherRedeemLocalEntityStoreImpl> {
  private static final VoucherRedeemLocalEntityStoreImpl_Factory INSTANCE = new VoucherRedeemLocalEntityStoreImpl_Factory();

  @Override
  public VoucherRedeemLocalEntityStoreImpl get() {
    // A new store is still created on each call, even though the factory itself is shared.
    return new VoucherRedeemLocalEntityStoreImpl();
  }

  public static VoucherRedeemLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
