package co.tallato.authentication.sign_up;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  public static void injectAnalyticsPlatformAdapter(SignUpFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    // Direct field write; the field must stay non-private.
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectViewModel(SignUpFragment instance, SignUpViewModel viewModel) {
    // Sets the view model field separately from the analytics adapter; each injector method is
    // independent.
    instance.viewModel = viewModel;
  }
}
