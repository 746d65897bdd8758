package co.tallato.settings.menu;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

public final class SettingsMenuAdapter_MembersInjector implements MembersInjector<SettingsMenuAdapter> {
  /**
   * Static field setters; the adapter's analytics and config fields must be reachable from this
   * package.
   */
  public static void injectAnalyticsPlatformAdapter(final SettingsMenuAdapter instance,
      final AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectConfHelper(final SettingsMenuAdapter instance,
      final ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
