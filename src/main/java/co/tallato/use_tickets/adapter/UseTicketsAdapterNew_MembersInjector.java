/*
 * Assigns confHelper and then passViewFactory on a UseTicketsAdapterNew from Dagger providers,
 * taking a fresh value from each provider on every injectMembers call. The static helpers each set
 * one field and touch nothing else, so an instance can be injected one field at a time.
 */
package co.tallato.use_tickets.adapter;

import co.tallato.helpers.ConfHelper;
import co.tallato.use_tickets.passview.PassViewFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseTicketsAdapterNew_MembersInjector
    implements MembersInjector<UseTicketsAdapterNew> {
  private final Provider<ConfHelper> confHelperProvider;
  private final Provider<PassViewFactory> passViewFactoryProvider;

  public UseTicketsAdapterNew_MembersInjector(
      Provider<ConfHelper> confHelperProvider, Provider<PassViewFactory> passViewFactoryProvider) {
    this.confHelperProvider = confHelperProvider;
    this.passViewFactoryProvider = passViewFactoryProvider;
  }

  @Override
  public void injectMembers(UseTicketsAdapterNew instance) {
    injectConfHelper(instance, confHelperProvider.get());
    injectPassViewFactory(instance, passViewFactoryProvider.get());
  }

  public static void injectConfHelper(UseTicketsAdapterNew instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectPassViewFactory(
      UseTicketsAdapterNew instance, PassViewFactory passViewFactory) {
    instance.passViewFactory = passViewFactory;
  }
}
