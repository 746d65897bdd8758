/*
 * Fills the six injected fields of UseTicketsAvailableFragment from their providers, calling each
 * provider once per injectMembers call, in the order the constructor receives them. The static
 * methods each write one field directly and can be used alone.
 */
package co.tallato.use_tickets;

import android.content.SharedPreferences;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.tutorial.TutorialManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the field-injected members of UseTicketsAvailableFragment; shared preferences last.
 */
public final class UseTicketsAvailableFragment_MembersInjector implements MembersInjector<UseTicketsAvailableFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<UseTickets.Presenter> presenterProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<TutorialManager> tutorialManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Providers are stored, not resolved, so nothing is created until injectMembers runs.
   */
  public UseTicketsAvailableFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<UseTickets.Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<TutorialManager> tutorialManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.eventBusProvider = eventBusProvider;
    this.tutorialManagerProvider = tutorialManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(UseTicketsAvailableFragment instance) {
    injectConfHelper(instance, confHelperProvider.get());
    // If this provider is a UseTickets_Presenter_Factory, each injection gets a freshly built and
    // injected presenter.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectTutorialManager(instance, tutorialManagerProvider.get());
    // Until this line runs the fragment's sharedPreferences field keeps its prior value, so
    // nothing should read it before injection completes.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * There are no null checks: a provider that yields null leaves the field null.
   */
  public static void injectConfHelper(UseTicketsAvailableFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectPresenter(UseTicketsAvailableFragment instance, UseTickets.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsPlatformAdapter(UseTicketsAvailableFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectEventBus(UseTicketsAvailableFragment instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectTutorialManager(UseTicketsAvailableFragment instance, TutorialManager tutorialManager) {
    instance.tutorialManager = tutorialManager;
  }

  public static void injectSharedPreferences(UseTicketsAvailableFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
