/*
 * Creates a new VoucherRedeemViewModel on each call to get, passing the VoucherRedeemUseCase
 * fetched from vruCProvider to the static creator, which calls the constructor.
 */
package co.tallato.voucher_redeem;

import javax.inject.Provider;

import co.tallato.domain.interactor.voucher_redeem.VoucherRedeemUseCase;

import dagger.internal.Factory;

public final class VoucherRedeemViewModel_Factory implements Factory<VoucherRedeemViewModel> {
  private final Provider<VoucherRedeemUseCase> vruCProvider;

  public VoucherRedeemViewModel_Factory(Provider<VoucherRedeemUseCase> vruCProvider) {
    this.vruCProvider = vruCProvider;
  }

  @Override
  public VoucherRedeemViewModel get() {
    return newVoucherRedeemViewModel(vruCProvider.get());
  }

  /**
   * Callable directly when a use case is already at hand.
   */
  public static VoucherRedeemViewModel newVoucherRedeemViewModel(VoucherRedeemUseCase vruC) {
    return new VoucherRedeemViewModel(vruC);
  }
}
