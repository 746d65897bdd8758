package co.tallato.authentication.mfa;

import dagger.MembersInjector;

public final class MFAStatusFragment_MembersInjector implements MembersInjector<MFAStatusFragment> {
  public static void injectMultiFactorAuthenticationViewModel(MFAStatusFragment instance,
      MultiFactorAuthenticationViewModel multiFactorAuthenticationViewModel) {
    // Sets the fragment's view model field directly; the fragment must keep it non-private for
    // this to compile.
    instance.multiFactorAuthenticationViewModel = multiFactorAuthenticationViewModel;
  }
}
