package co.tallato.authentication.mfa;

import dagger.MembersInjector;

public final class MultiFactorAuthenticationActivity_MembersInjector implements MembersInjector<MultiFactorAuthenticationActivity> {
  public static void injectViewModel(MultiFactorAuthenticationActivity instance,
      MultiFactorAuthenticationViewModel viewModel) {
    // Assigns straight into the activity's field, which must remain non-private.
    instance.viewModel = viewModel;
  }
}
