/*
 * Sets the viewModel field of an MFAEnrollmentFragment. injectMembers takes one
 * MultiFactorAuthenticationViewModel from the provider per call and hands it to the static setter.
 * The setter writes the field directly, so the field must be visible within this package.
 */
package co.tallato.authentication.mfa;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MFAEnrollmentFragment_MembersInjector implements MembersInjector<MFAEnrollmentFragment> {
  private final Provider<MultiFactorAuthenticationViewModel> viewModelProvider;

  public MFAEnrollmentFragment_MembersInjector(Provider<MultiFactorAuthenticationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(MFAEnrollmentFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MFAEnrollmentFragment instance,
      MultiFactorAuthenticationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
