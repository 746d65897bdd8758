/*
 * Sets the AnalyticsPlatformAdapter and ConfHelper fields of a SettingsMenuAdapter for Dagger.
 * injectMembers reads each of the two providers kept by the constructor once, analytics first, and
 * passes the values to static setters that write the fields directly; the setters also serve
 * callers that already hold the values.
 */
package co.tallato.settings.menu;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsMenuAdapter_MembersInjector implements MembersInjector<SettingsMenuAdapter> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;
  private final Provider<ConfHelper> confHelperProvider;

  public SettingsMenuAdapter_MembersInjector(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider, Provider<ConfHelper> confHelperProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public void injectMembers(SettingsMenuAdapter instance) {
    // If the analytics provider throws, the ConfHelper field is never set.
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(final SettingsMenuAdapter instance,
      final AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectConfHelper(final SettingsMenuAdapter instance,
      final ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
