/*
 * Builds AutoloadViewModel instances for Dagger from fifteen providers, one per constructor
 * parameter and kept in the constructor's order. Creating the factory resolves nothing. Each get()
 * call asks every provider for a value at that moment and passes the results to
 * newAutoloadViewModel, so whether view models share dependencies depends on how each provider is
 * scoped. The static newAutoloadViewModel builds the same object from ready instances without any
 * provider.
 */
package co.tallato.autoload;

import android.content.SharedPreferences;

import co.tallato.domain.interactor.autoload.AutoLoadConfigurationUseCase;
import co.tallato.domain.interactor.autoload.DeleteAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.DeleteFareMediumAutoloadUseCase;
import co.tallato.domain.interactor.autoload.GetAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.GetAutoloadForFareMediumUseCase;
import co.tallato.domain.interactor.autoload.SaveAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.SaveFareMediumAutoloadUseCase;
import co.tallato.domain.interactor.autoload.UpdateAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.UpdateFareMediumAutoloadUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.ticket_storage.TicketStorageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoloadViewModel_Factory implements Factory<AutoloadViewModel> {
  /**
   * The fields mirror the view model's parameters one to one; the short names stand as they are
   * and are tied to their dependency only by their Provider types.
   */
  private final Provider<GetPaymentMethodsUseCase> gpmucProvider;
  private final Provider<GetAutoloadForFareMediumUseCase> gafmucProvider;
  private final Provider<SaveFareMediumAutoloadUseCase> sfmaucProvider;
  private final Provider<UpdateFareMediumAutoloadUseCase> ufmaucProvider;
  private final Provider<DeleteFareMediumAutoloadUseCase> dfmaucProvider;
  private final Provider<GetAutoLoadForWalletUseCase> galfwucProvider;
  private final Provider<SaveAutoLoadForWalletUseCase> salfwucProvider;
  private final Provider<UpdateAutoLoadForWalletUseCase> ualfwucProvider;
  private final Provider<DeleteAutoLoadForWalletUseCase> dalfwucProvider;
  private final Provider<AutoLoadConfigurationUseCase> alcucProvider;
  /**
   * The network, preference and configuration providers are resolved on every get() like the rest,
   * since the constructor requires their values.
   */
  private final Provider<BMNetwork> bmNetworkProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ConfHelper> confHelperProvider;
  private final Provider<GetAcceptedPaymentMethodsUseCase> gapmucProvider;
  private final Provider<TicketStorageHelper> ticketStorageHelperProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get() is called.
   */
  public AutoloadViewModel_Factory(Provider<GetPaymentMethodsUseCase> gpmucProvider,
      Provider<GetAutoloadForFareMediumUseCase> gafmucProvider,
      Provider<SaveFareMediumAutoloadUseCase> sfmaucProvider,
      Provider<UpdateFareMediumAutoloadUseCase> ufmaucProvider,
      Provider<DeleteFareMediumAutoloadUseCase> dfmaucProvider,
      Provider<GetAutoLoadForWalletUseCase> galfwucProvider,
      Provider<SaveAutoLoadForWalletUseCase> salfwucProvider,
      Provider<UpdateAutoLoadForWalletUseCase> ualfwucProvider,
      Provider<DeleteAutoLoadForWalletUseCase> dalfwucProvider,
      Provider<AutoLoadConfigurationUseCase> alcucProvider,
      Provider<BMNetwork> bmNetworkProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<GetAcceptedPaymentMethodsUseCase> gapmucProvider,
      Provider<TicketStorageHelper> ticketStorageHelperProvider) {
    this.gpmucProvider = gpmucProvider;
    this.gafmucProvider = gafmucProvider;
    this.sfmaucProvider = sfmaucProvider;
    this.ufmaucProvider = ufmaucProvider;
    this.dfmaucProvider = dfmaucProvider;
    this.galfwucProvider = galfwucProvider;
    this.salfwucProvider = salfwucProvider;
    this.ualfwucProvider = ualfwucProvider;
    this.dalfwucProvider = dalfwucProvider;
    this.alcucProvider = alcucProvider;
    this.bmNetworkProvider = bmNetworkProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.confHelperProvider = confHelperProvider;
    this.gapmucProvider = gapmucProvider;
    this.ticketStorageHelperProvider = ticketStorageHelperProvider;
  }

  @Override
  public AutoloadViewModel get() {
    // Each provider is called once per get(), in parameter order, so a provider that creates new
    // objects gives every view model its own use cases; a failure in any provider aborts the whole
    // build before the constructor runs.
    return newAutoloadViewModel(gpmucProvider.get(), gafmucProvider.get(), sfmaucProvider.get(),
        ufmaucProvider.get(), dfmaucProvider.get(), galfwucProvider.get(), salfwucProvider.get(),
        ualfwucProvider.get(), dalfwucProvider.get(), alcucProvider.get(), bmNetworkProvider.get(),
        sharedPreferencesProvider.get(), confHelperProvider.get(), gapmucProvider.get(),
        ticketStorageHelperProvider.get());
  }

  /**
   * Lets code that already holds the fifteen dependencies build the view model the same way get()
   * does, with the arguments in constructor order.
   */
  public static AutoloadViewModel newAutoloadViewModel(GetPaymentMethodsUseCase gpmuc,
      GetAutoloadForFareMediumUseCase gafmuc, SaveFareMediumAutoloadUseCase sfmauc,
      UpdateFareMediumAutoloadUseCase ufmauc, DeleteFareMediumAutoloadUseCase dfmauc,
      GetAutoLoadForWalletUseCase galfwuc, SaveAutoLoadForWalletUseCase salfwuc,
      UpdateAutoLoadForWalletUseCase ualfwuc, DeleteAutoLoadForWalletUseCase dalfwuc,
      AutoLoadConfigurationUseCase alcuc, BMNetwork bmNetwork, SharedPreferences sharedPreferences,
      ConfHelper confHelper, GetAcceptedPaymentMethodsUseCase gapmuc,
      TicketStorageHelper ticketStorageHelper) {
    // Every parameter has a distinct type, so a swapped argument here would not compile rather
    // than wire the wrong use case.
    return new AutoloadViewModel(gpmuc, gafmuc, sfmauc, ufmauc, dfmauc, galfwuc, salfwuc, ualfwuc,
        dalfwuc, alcuc, bmNetwork, sharedPreferences, confHelper, gapmuc, ticketStorageHelper);
  }
}
