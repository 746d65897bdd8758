/*
 * Builds MultiSelect.Presenter instances. get() passes a network client and an event bus to the
 * constructor, then sets the event bus and analytics fields through the members injector's static
 * setters. The constructor runs before these field writes, so during construction the presenter
 * has not yet received the injected analytics adapter.
 */
package co.tallato.use_tickets;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.RxEventBus;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiSelect_Presenter_Factory implements Factory<MultiSelect.Presenter> {
  private final Provider<BMNetwork> bmNetworkProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public MultiSelect_Presenter_Factory(Provider<BMNetwork> bmNetworkProvider,
      Provider<RxEventBus> rxEventBusProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.bmNetworkProvider = bmNetworkProvider;
    this.rxEventBusProvider = rxEventBusProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public MultiSelect.Presenter get() {
    MultiSelect.Presenter instance =
        newPresenter(
            bmNetworkProvider.get(),
            rxEventBusProvider.get());
    MultiSelect_Presenter_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    MultiSelect_Presenter_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  /**
   * Constructs without any field injection; a caller using it directly must set the eventBus and
   * analytics fields itself.
   */
  public static MultiSelect.Presenter newPresenter(BMNetwork bmNetwork, RxEventBus rxEventBus) {
    return new MultiSelect.Presenter(bmNetwork, rxEventBus);
  }
}
