/*
 * Gives a ChangePasswordFragment its analytics adapter and ChangePasswordViewModel. Both Providers
 * are stored at construction, and injectMembers pulls one value from each and writes it into the
 * fragment through the static setters. The setters are public so a caller can assign either field
 * without a Provider.
 */
package co.tallato.authentication.change_password;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;
  private final Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  public ChangePasswordFragment_MembersInjector(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider, Provider<ChangePasswordViewModel> changePasswordViewModelProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.changePasswordViewModelProvider = changePasswordViewModelProvider;
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Each call to injectMembers triggers a new get() on both Providers, so injecting the same
    // fragment twice replaces both fields.
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectChangePasswordViewModel(instance, changePasswordViewModelProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(
      ChangePasswordFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectChangePasswordViewModel(
      ChangePasswordFragment instance, ChangePasswordViewModel changePasswordViewModel) {
    instance.changePasswordViewModel = changePasswordViewModel;
  }
}
