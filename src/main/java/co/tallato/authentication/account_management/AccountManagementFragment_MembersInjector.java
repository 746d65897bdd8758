/*
 * Injects an AccountManagementFragment with its view model and analytics adapter through Dagger's
 * MembersInjector contract. The constructor stores one Provider per dependency. injectMembers
 * takes a value from each Provider, the view model first, and hands it to the matching static
 * setter, which assigns the fragment's field directly.
 */
package co.tallato.authentication.account_management;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagementFragment_MembersInjector
        implements MembersInjector<AccountManagementFragment> {
  /**
   * The view model comes through a Provider like any other dependency. Whether fragments share one
   * instance depends on what this Provider returns.
   */
  private final Provider<AccountManagementViewModel> accountManagementViewModelProvider;
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public AccountManagementFragment_MembersInjector(Provider<AccountManagementViewModel> accountManagementViewModelProvider, Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.accountManagementViewModelProvider = accountManagementViewModelProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(AccountManagementFragment instance) {
    // The two setters touch separate fields, so swapping these calls would leave the fragment in
    // the same state.
    injectAccountManagementViewModel(instance, accountManagementViewModelProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

    public static void injectAccountManagementViewModel(AccountManagementFragment instance,
            AccountManagementViewModel accountManagementViewModel) {
        instance.accountManagementViewModel = accountManagementViewModel;
    }

    public static void injectAnalyticsPlatformAdapter(AccountManagementFragment instance,
            AnalyticsPlatformAdapter analyticsPlatformAdapter) {
        instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
    }
}
