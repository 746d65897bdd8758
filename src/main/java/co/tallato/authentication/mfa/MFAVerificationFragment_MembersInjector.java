/*
 * Sets the viewModel field of an MFAVerificationFragment. injectMembers asks the provider for a
 * MultiFactorAuthenticationViewModel on every call and assigns it through the static setter, which
 * writes the field directly.
 */
package co.tallato.authentication.mfa;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MFAVerificationFragment_MembersInjector implements MembersInjector<MFAVerificationFragment> {
  private final Provider<MultiFactorAuthenticationViewModel> viewModelProvider;

  public MFAVerificationFragment_MembersInjector(Provider<MultiFactorAuthenticationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(MFAVerificationFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MFAVerificationFragment instance,
      MultiFactorAuthenticationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
