/*
 * Sets the AnalyticsPlatformAdapter field of a SettingsFragment for Dagger. create() or the
 * constructor keeps the provider; each injectMembers call reads it once and passes the value to
 * the static setter, which writes the field directly and can also be called with an adapter the
 * caller already holds.
 */
package co.tallato.settings;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  @Override
  public void injectMembers(final SettingsFragment instance) {
    injectAnalyticsPlatformAdapter(instance, this.analyticsPlatformAdapterProvider.get());
  }

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public SettingsFragment_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new SettingsFragment_MembersInjector(analyticsPlatformAdapterProvider);
  }

  public static void injectAnalyticsPlatformAdapter(SettingsFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
