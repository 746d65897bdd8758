/*
 * Fills two package-visible fields of a VoucherCodeFragment: the analytics adapter and the
 * VoucherCode$Presenter. injectMembers asks each provider once per call and assigns each value
 * through its own static setter. The fragment's createPresenter returns this injected presenter,
 * so injection must happen before the base fragment asks for it.
 */
package co.tallato.authentication.voucher_code;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherCodeFragment_MembersInjector implements MembersInjector<VoucherCodeFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;
  private final Provider<VoucherCode$Presenter> presenterProvider;

  public VoucherCodeFragment_MembersInjector(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider, Provider<VoucherCode$Presenter> presenterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VoucherCodeFragment instance) {
    // The analytics adapter is assigned before the presenter. Each provider is resolved exactly
    // once per injectMembers call.
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(VoucherCodeFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  /**
   * Writes the presenter field directly. createPresenter later hands this same object back to the
   * fragment's base class.
   */
  public static void injectPresenter(VoucherCodeFragment instance, VoucherCode$Presenter presenter) {
    instance.presenter = presenter;
  }
}
