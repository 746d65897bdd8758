/*
 * Fills the multiFactorAuthenticationViewModel field of an MFAStatusFragment. Each injectMembers
 * call asks the provider for a view model, and the static setter writes it straight into the
 * field.
 */
package co.tallato.authentication.mfa;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MFAStatusFragment_MembersInjector implements MembersInjector<MFAStatusFragment> {
  private final Provider<MultiFactorAuthenticationViewModel> multiFactorAuthenticationViewModelProvider;

  public MFAStatusFragment_MembersInjector(Provider<MultiFactorAuthenticationViewModel> multiFactorAuthenticationViewModelProvider) {
    this.multiFactorAuthenticationViewModelProvider = multiFactorAuthenticationViewModelProvider;
  }

  @Override
  public void injectMembers(MFAStatusFragment instance) {
    injectMultiFactorAuthenticationViewModel(instance, multiFactorAuthenticationViewModelProvider.get());
  }

  public static void injectMultiFactorAuthenticationViewModel(MFAStatusFragment instance,
      MultiFactorAuthenticationViewModel multiFactorAuthenticationViewModel) {
    // Plain field assignment with no checks, so whatever the provider returned is stored as is.
    instance.multiFactorAuthenticationViewModel = multiFactorAuthenticationViewModel;
  }
}
