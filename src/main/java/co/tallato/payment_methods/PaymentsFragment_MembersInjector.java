/*
 * Fills the payments fragment's presenter and analyticsPlatformAdapter fields from two providers.
 * injectMembers sets both, presenter first. The static helpers each set one field by writing
 * straight into it, so those fields must be visible within this package.
 */
package co.tallato.payment_methods;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentsFragment_MembersInjector implements MembersInjector<PaymentsFragment> {
  @Override
  public void injectMembers(PaymentsFragment instance) {
    // Each call draws a value from each provider, and the two fields are set independently of each
    // other.
    injectPresenter(instance, mPresenterProvider.get());
    injectAnalyticsPlatformAdapter(instance, mAnalyticsPlatformAdapterProvider.get());
  }

  private Provider<Payments$Presenter> mPresenterProvider;

  private Provider<AnalyticsPlatformAdapter> mAnalyticsPlatformAdapterProvider;

  public PaymentsFragment_MembersInjector(Provider<Payments$Presenter> mPresenterProvider,
      Provider<AnalyticsPlatformAdapter> mAnalyticsPlatformAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAnalyticsPlatformAdapterProvider = mAnalyticsPlatformAdapterProvider;
  }

  public static void injectPresenter(PaymentsFragment instance,
      Payments$Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsPlatformAdapter(PaymentsFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
