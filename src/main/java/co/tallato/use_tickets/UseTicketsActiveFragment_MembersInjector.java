/*
 * Injects five dependencies into UseTicketsActiveFragment: the configuration helper, event bus,
 * tutorial manager, analytics adapter and the UseTickets presenter. injectMembers takes one value
 * from each provider and assigns them in a fixed order, presenter last. It does this through
 * static setters, each of which writes one package-visible field.
 */
package co.tallato.use_tickets;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.tutorial.TutorialManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseTicketsActiveFragment_MembersInjector implements MembersInjector<UseTicketsActiveFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<TutorialManager> tutorialManagerProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<UseTickets.Presenter> presenterProvider;

  public UseTicketsActiveFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<TutorialManager> tutorialManagerProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<UseTickets.Presenter> presenterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.tutorialManagerProvider = tutorialManagerProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UseTicketsActiveFragment instance) {
    injectConfHelper(instance, confHelperProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectTutorialManager(instance, tutorialManagerProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Each static setter can be called alone to set one field without touching the other four.
   */
  public static void injectConfHelper(UseTicketsActiveFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectEventBus(UseTicketsActiveFragment instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectTutorialManager(UseTicketsActiveFragment instance,
      TutorialManager tutorialManager) {
    instance.tutorialManager = tutorialManager;
  }

  public static void injectAnalyticsPlatformAdapter(UseTicketsActiveFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectPresenter(UseTicketsActiveFragment instance, UseTickets.Presenter presenter) {
    instance.presenter = presenter;
  }
}
