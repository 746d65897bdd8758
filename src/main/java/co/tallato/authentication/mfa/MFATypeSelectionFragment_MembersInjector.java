/*
 * Sets the viewModel field of an MFATypeSelectionFragment. injectMembers fetches one
 * MultiFactorAuthenticationViewModel from the provider per call and passes it to the static
 * setter, which assigns the package-visible field.
 */
package co.tallato.authentication.mfa;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MFATypeSelectionFragment_MembersInjector implements MembersInjector<MFATypeSelectionFragment> {
  private final Provider<MultiFactorAuthenticationViewModel> viewModelProvider;

  public MFATypeSelectionFragment_MembersInjector(Provider<MultiFactorAuthenticationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(MFATypeSelectionFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MFATypeSelectionFragment instance,
      MultiFactorAuthenticationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
