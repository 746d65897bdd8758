/*
 * Writes the activity's three injected fields, each from its own provider, directly, since this
 * class shares the activity's package.
 */
package co.tallato.use_tickets;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the members UseTicketsActivity declares itself; the base levels have their own injectors.
 */
public final class UseTicketsActivity_MembersInjector implements MembersInjector<UseTicketsActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxEventBus> eventBusProvider;

  public UseTicketsActivity_MembersInjector(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<RxEventBus> eventBusProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(UseTicketsActivity instance) {
    // Each provider's get() is called once per injection, so whether instances are shared depends
    // on the provider.
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * The static setters let each field write be used without a provider-backed instance.
   */
  public static void injectAnalyticsPlatformAdapter(UseTicketsActivity instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectConfHelper(UseTicketsActivity instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  /**
   * eventBus is public in the activity; the other two are package-private, which this same-package
   * class can still write.
   */
  public static void injectEventBus(UseTicketsActivity instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
