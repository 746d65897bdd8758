/*
 * Sets the viewModel field of a MultiFactorAuthenticationActivity. On each injectMembers call it
 * takes a MultiFactorAuthenticationViewModel from the provider and assigns it through the static
 * setter. Whether the activity and its fragments share one instance depends on the provider's
 * scope.
 */
package co.tallato.authentication.mfa;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiFactorAuthenticationActivity_MembersInjector implements MembersInjector<MultiFactorAuthenticationActivity> {
  private final Provider<MultiFactorAuthenticationViewModel> viewModelProvider;

  public MultiFactorAuthenticationActivity_MembersInjector(Provider<MultiFactorAuthenticationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(MultiFactorAuthenticationActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MultiFactorAuthenticationActivity instance,
      MultiFactorAuthenticationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
