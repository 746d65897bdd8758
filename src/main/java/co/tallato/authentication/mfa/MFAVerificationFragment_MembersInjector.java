package co.tallato.authentication.mfa;

import dagger.MembersInjector;

public final class MFAVerificationFragment_MembersInjector implements MembersInjector<MFAVerificationFragment> {
  public static void injectViewModel(MFAVerificationFragment instance,
      MultiFactorAuthenticationViewModel viewModel) {
    // Plain field assignment; the fragment's field must stay non-private.
    instance.viewModel = viewModel;
  }
}
