package co.tallato.authentication.forgot_password;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

/**
 * Writes the analytics adapter and the view model into the fragment's fields, one method for each.
 */
public final class ForgotPasswordFragment_MembersInjector
    implements MembersInjector<ForgotPasswordFragment> {

  public static void injectAnalyticsPlatformAdapter(
      ForgotPasswordFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectViewModel(
      ForgotPasswordFragment instance, ForgotPasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
