/*
 * Builds TicketStorageViewModel for the dependency graph. get() asks each of the three providers
 * for a value, in constructor order, and passes the values to newTicketStorageViewModel, which
 * only calls the constructor. The static method lets code that already holds the three
 * dependencies build the view model without providers.
 */
package co.tallato.ticket_storage;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.domain.interactor.passes.TransferPassUseCase;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces TicketStorageViewModel from the transfer use case, the network client and the
 * analytics adapter; each get() returns a new view model.
 */
public final class TicketStorageViewModel_Factory implements Factory<TicketStorageViewModel> {
  private final Provider<TransferPassUseCase> transferPassUseCaseProvider;

  private final Provider<BMNetwork> bmNetworkProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  /**
   * Nothing is resolved here; the providers are read only when get() runs.
   */
  public TicketStorageViewModel_Factory(Provider<TransferPassUseCase> transferPassUseCaseProvider,
      Provider<BMNetwork> bmNetworkProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.transferPassUseCaseProvider = transferPassUseCaseProvider;
    this.bmNetworkProvider = bmNetworkProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public TicketStorageViewModel get() {
    return newTicketStorageViewModel(transferPassUseCaseProvider.get(), bmNetworkProvider.get(),
        analyticsPlatformAdapterProvider.get());
  }

  public static TicketStorageViewModel newTicketStorageViewModel(
      TransferPassUseCase transferPassUseCase, BMNetwork bmNetwork,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    // Arguments go in the same order as the view model's constructor parameters.
    return new TicketStorageViewModel(transferPassUseCase, bmNetwork, analyticsPlatformAdapter);
  }
}
