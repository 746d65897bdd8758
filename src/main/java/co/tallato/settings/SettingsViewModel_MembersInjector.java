/*
 * Sets three fields of a SettingsViewModel for Dagger: its BMNetwork, ConfHelper and
 * UserSecurityQuestionChecker. The constructor keeps one provider for each; injectMembers reads
 * each provider once and passes the value to the matching static setter, which writes the field
 * directly. The setters can also be called on their own with values the caller holds.
 */
package co.tallato.settings;

import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.securityquestion.UserSecurityQuestionChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  private final Provider<BMNetwork> bmNetworkProvider;
  private final Provider<ConfHelper> configHelperProvider;
  private final Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider;

  public SettingsViewModel_MembersInjector(Provider<BMNetwork> bmNetworkProvider, Provider<ConfHelper> configHelperProvider, Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider) {
    this.bmNetworkProvider = bmNetworkProvider;
    this.configHelperProvider = configHelperProvider;
    this.userSecurityQuestionCheckerProvider = userSecurityQuestionCheckerProvider;
  }

  @Override
  public void injectMembers(SettingsViewModel instance) {
    // Fields are set one after another in this order; a provider that throws leaves the later
    // fields unset.
    injectBmNetwork(instance, bmNetworkProvider.get());
    injectConfigHelper(instance, configHelperProvider.get());
    injectUserSecurityQuestionChecker(instance, userSecurityQuestionCheckerProvider.get());
  }

  public static void injectBmNetwork(final SettingsViewModel instance, final BMNetwork bmNetwork) {
    instance.bmNetwork = bmNetwork;
  }

  public static void injectConfigHelper(final SettingsViewModel instance,
     final ConfHelper configHelper) {
    instance.configHelper = configHelper;
  }

  public static void injectUserSecurityQuestionChecker(final SettingsViewModel instance,
     final UserSecurityQuestionChecker userSecurityQuestionChecker) {
    instance.userSecurityQuestionChecker = userSecurityQuestionChecker;
  }
}
