/*
 * Gives a ForgotPasswordFragment its analytics adapter and ForgotPasswordViewModel. The
 * constructor keeps both Providers. injectMembers pulls one value from each, the adapter first,
 * and stores it through the matching static setter, which assigns the fragment's field directly.
 */
package co.tallato.authentication.forgot_password;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector
    implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;
  private final Provider<ForgotPasswordViewModel> viewModelProvider;

  public ForgotPasswordFragment_MembersInjector(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider, Provider<ForgotPasswordViewModel> viewModelProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    // The view model is fetched at injection time, not when the fragment is created, so the
    // fragment must not use it before injectMembers has run.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(
      ForgotPasswordFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectViewModel(
      ForgotPasswordFragment instance, ForgotPasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
