/*
 * Sets the two injected fields of UseTicketsAdapterFareMedium from Dagger providers. Each
 * injectMembers call takes a fresh value from each provider and assigns confHelper before
 * passViewFactory. The static helpers each write one field and read no other state, so they can
 * inject an instance one field at a time.
 */
package co.tallato.use_tickets.adapter;

import co.tallato.helpers.ConfHelper;
import co.tallato.use_tickets.passview.PassViewFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseTicketsAdapterFareMedium_MembersInjector
    implements MembersInjector<UseTicketsAdapterFareMedium> {
  private final Provider<ConfHelper> confHelperProvider;
  private final Provider<PassViewFactory> passViewFactoryProvider;

  public UseTicketsAdapterFareMedium_MembersInjector(
      Provider<ConfHelper> confHelperProvider, Provider<PassViewFactory> passViewFactoryProvider) {
    this.confHelperProvider = confHelperProvider;
    this.passViewFactoryProvider = passViewFactoryProvider;
  }

  @Override
  public void injectMembers(UseTicketsAdapterFareMedium instance) {
    injectConfHelper(instance, confHelperProvider.get());
    injectPassViewFactory(instance, passViewFactoryProvider.get());
  }

  public static void injectConfHelper(
      UseTicketsAdapterFareMedium instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectPassViewFactory(
      UseTicketsAdapterFareMedium instance, PassViewFactory passViewFactory) {
    instance.passViewFactory = passViewFactory;
  }

}
