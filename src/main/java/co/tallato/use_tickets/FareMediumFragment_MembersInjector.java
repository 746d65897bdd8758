/*
 * Fills the dependency fields of a FareMediumFragment from six providers. The providers are handed
 * in once, through create or the constructor, and kept for the injector's life. Each injectMembers
 * call asks every provider for a value and writes it straight into the matching fragment field, so
 * those fields must be reachable from this package. The static inject methods let a caller set one
 * field at a time without holding any providers.
 */
package co.tallato.use_tickets;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.tutorial.TutorialManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FareMediumFragment_MembersInjector implements MembersInjector<FareMediumFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ConfHelper> configHelperProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<UseTickets.Presenter> useTicketsPresenterProvider;

  private final Provider<TutorialManager> tutorialManagerProvider;

  private final Provider<RxEventBus> eventBusProvider;

  /**
   * The null checks are Java assert statements, so they run only when assertions are enabled;
   * otherwise a null provider is stored and the failure shows up later as a NullPointerException
   * at its get call in injectMembers.
   */
  public FareMediumFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfHelper> configHelperProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<UseTickets.Presenter> useTicketsPresenterProvider,
      Provider<TutorialManager> tutorialManagerProvider,
      Provider<RxEventBus> eventBusProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert configHelperProvider != null;
    this.configHelperProvider = configHelperProvider;
    assert analyticsPlatformAdapterProvider != null;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    assert useTicketsPresenterProvider != null;
    this.useTicketsPresenterProvider = useTicketsPresenterProvider;
    assert tutorialManagerProvider != null;
    this.tutorialManagerProvider = tutorialManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory that builds the same object as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<FareMediumFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfHelper> configHelperProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<UseTickets.Presenter> useTicketsPresenterProvider,
      Provider<TutorialManager> tutorialManagerProvider,
      Provider<RxEventBus> eventBusProvider) {
    return new FareMediumFragment_MembersInjector(sharedPreferencesProvider,
        configHelperProvider,
        analyticsPlatformAdapterProvider,
        useTicketsPresenterProvider,
        tutorialManagerProvider,
        eventBusProvider);
  }

  /**
   * Calls get on each provider in the listed order and assigns each result at once, so if a later
   * get throws, the earlier fields stay set and the fragment is left partly injected. A second
   * call overwrites all six fields with new get results.
   */
  @Override
  public void injectMembers(FareMediumFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectConfigHelper(instance, configHelperProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectUseTicketsPresenter(instance, useTicketsPresenterProvider.get());
    injectTutorialManager(instance, tutorialManagerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Plain field assignment with no null check; passing null simply clears the field.
   */
  public static void injectSharedPreferences(FareMediumFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectConfigHelper(FareMediumFragment instance, ConfHelper configHelper) {
    instance.configHelper = configHelper;
  }

  public static void injectAnalyticsPlatformAdapter(FareMediumFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectUseTicketsPresenter(FareMediumFragment instance,
      UseTickets.Presenter useTicketsPresenter) {
    instance.useTicketsPresenter = useTicketsPresenter;
  }

  public static void injectTutorialManager(FareMediumFragment instance,
      TutorialManager tutorialManager) {
    instance.tutorialManager = tutorialManager;
  }

  public static void injectEventBus(FareMediumFragment instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
