/*
 * Gives a NotificationFragment its analytics adapter. A Provider is held from construction, and
 * injectMembers takes one value from it and stores it in the fragment through the static setter.
 */
package co.tallato.appnotification;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public NotificationFragment_MembersInjector(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // The fragment's field stays unset until this runs, so code in the fragment that uses the
    // adapter must run after injection.
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(
      NotificationFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
