package co.tallato.authentication.account_management;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

/**
 * Sets the view model and the analytics adapter in two separate field writes, with no ordering
 * between them.
 */
public final class AccountManagementFragment_MembersInjector
        implements MembersInjector<AccountManagementFragment> {

    /**
     * Stores the view model reference exactly as given; no copy and no null check.
     */
    public static void injectAccountManagementViewModel(AccountManagementFragment instance,
            AccountManagementViewModel accountManagementViewModel) {
        instance.accountManagementViewModel = accountManagementViewModel;
    }

    public static void injectAnalyticsPlatformAdapter(AccountManagementFragment instance,
            AnalyticsPlatformAdapter analyticsPlatformAdapter) {
        instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
    }
}
