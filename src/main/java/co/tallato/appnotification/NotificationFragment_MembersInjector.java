package co.tallato.appnotification;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

/**
 * The static setter overwrites the fragment's analytics field on every call; a null argument is
 * stored unchanged.
 */
public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {

  public static void injectAnalyticsPlatformAdapter(
      NotificationFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
