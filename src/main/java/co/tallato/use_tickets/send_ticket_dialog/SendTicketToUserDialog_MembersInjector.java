/*
 * Fills the injected fields of an already constructed SendTicketToUserDialog from three Dagger
 * providers. injectMembers pulls one value from each provider and passes it to a static setter
 * that writes the dialog field directly, so those fields must be accessible from this package.
 */
package co.tallato.use_tickets.send_ticket_dialog;

import javax.inject.Provider;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.RxEventBus;

import dagger.MembersInjector;

public final class SendTicketToUserDialog_MembersInjector implements MembersInjector<SendTicketToUserDialog> {
  private final Provider<SendPassViewModel> sendPassViewModelProvider;
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public SendTicketToUserDialog_MembersInjector(Provider<SendPassViewModel> sendPassViewModelProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.sendPassViewModelProvider = sendPassViewModelProvider;
    this.eventBusProvider = eventBusProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  /**
   * Each call asks every provider again, in the order view model, event bus, analytics adapter.
   * Whether the same objects come back depends on how each provider is bound.
   */
  @Override
  public void injectMembers(SendTicketToUserDialog instance) {
    injectSendPassViewModel(instance, sendPassViewModelProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * The static setters let a caller assign one field without building an injector.
   */
  public static void injectSendPassViewModel(SendTicketToUserDialog instance,
      SendPassViewModel sendPassViewModel) {
    instance.sendPassViewModel = sendPassViewModel;
  }

  public static void injectEventBus(SendTicketToUserDialog instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAnalyticsPlatformAdapter(SendTicketToUserDialog instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
