/*
 * Fills the analyticsPlatformAdapter and confHelper fields of an existing MenuAdapter from two
 * providers held since construction. injectMembers resolves each provider and passes the value to
 * its own static setter, the analytics adapter first and then the config helper. Each setter can
 * also be called alone with a value the caller already holds.
 */
package co.tallato.menu;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuAdapter_MembersInjector implements MembersInjector<MenuAdapter> {
  @Override
  public void injectMembers(MenuAdapter instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(MenuAdapter instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectConfHelper(MenuAdapter instance, ConfHelper confHelper) {
    // Direct assignment requires the adapter's fields to be non-private.
    instance.confHelper = confHelper;
  }

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public MenuAdapter_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
  }
}
