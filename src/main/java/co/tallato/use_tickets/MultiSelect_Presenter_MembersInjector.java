/*
 * Sets the presenter's eventBus and analyticsPlatformAdapter fields from providers, in that order,
 * with a fresh provider get() for each on every injectMembers call. The static setters are also
 * what MultiSelect_Presenter_Factory calls after constructing a presenter.
 */
package co.tallato.use_tickets;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiSelect_Presenter_MembersInjector implements MembersInjector<MultiSelect.Presenter> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public MultiSelect_Presenter_MembersInjector(Provider<RxEventBus> eventBusProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(MultiSelect.Presenter instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(MultiSelect.Presenter instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  /**
   * Overwrites the eventBus field, including any value set while the presenter was being
   * constructed.
   */
  public static void injectEventBus(MultiSelect.Presenter instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
