package co.tallato.authentication.voucher_code;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

public final class VoucherCodeFragment_MembersInjector implements MembersInjector<VoucherCodeFragment> {
  public static void injectAnalyticsPlatformAdapter(VoucherCodeFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    // Writes the field directly, so it must remain non-private.
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectPresenter(VoucherCodeFragment instance, VoucherCode$Presenter presenter) {
    // The presenter injected here is the one createPresenter returns.
    instance.presenter = presenter;
  }
}
