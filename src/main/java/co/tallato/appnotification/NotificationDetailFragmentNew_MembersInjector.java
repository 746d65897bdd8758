package co.tallato.appnotification;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

/**
 * Holds one static setter that writes the analytics adapter into the fragment's field without
 * validation.
 */
public final class NotificationDetailFragmentNew_MembersInjector
    implements MembersInjector<NotificationDetailFragmentNew> {

  public static void injectAnalyticsPlatformAdapter(
      NotificationDetailFragmentNew instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
