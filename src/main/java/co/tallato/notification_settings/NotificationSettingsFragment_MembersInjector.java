/*
 * Sets the analyticsPlatformAdapter field of an existing NotificationSettingsFragment.
 * injectMembers resolves the provider given to the constructor and passes the value to the static
 * setter, which callers can also use with their own value.
 */
package co.tallato.notification_settings;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(NotificationSettingsFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    // Assigning the field directly requires it to be non-private.
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public NotificationSettingsFragment_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }
}
