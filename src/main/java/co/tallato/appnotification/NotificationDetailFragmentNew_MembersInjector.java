/*
 * Injects the analytics adapter into a NotificationDetailFragmentNew. The Provider passed to the
 * constructor is asked for a value on each injectMembers call, and the static setter stores that
 * value in the fragment's field.
 */
package co.tallato.appnotification;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDetailFragmentNew_MembersInjector
    implements MembersInjector<NotificationDetailFragmentNew> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public NotificationDetailFragmentNew_MembersInjector(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(NotificationDetailFragmentNew instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Public and static so the adapter can be set without going through a Provider, for example with
   * a test double.
   */
  public static void injectAnalyticsPlatformAdapter(
      NotificationDetailFragmentNew instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
