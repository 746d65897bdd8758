package co.tallato.authentication.mfa;

import dagger.MembersInjector;

public final class MFAEnrollmentFragment_MembersInjector implements MembersInjector<MFAEnrollmentFragment> {
  public static void injectViewModel(MFAEnrollmentFragment instance,
      MultiFactorAuthenticationViewModel viewModel) {
    // Assigns the field directly, so it must not be private in the fragment.
    instance.viewModel = viewModel;
  }
}
