package co.tallato.authentication.mfa;

import dagger.MembersInjector;

public final class MFATypeSelectionFragment_MembersInjector implements MembersInjector<MFATypeSelectionFragment> {
  public static void injectViewModel(MFATypeSelectionFragment instance,
      MultiFactorAuthenticationViewModel viewModel) {
    // Writes the field directly, so it must stay non-private in the fragment.
    instance.viewModel = viewModel;
  }
}
