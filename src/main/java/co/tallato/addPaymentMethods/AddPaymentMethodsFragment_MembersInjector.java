/*
 * Fills the analyticsPlatformAdapter field of an AddPaymentMethodsFragment through Dagger's
 * MembersInjector contract. The constructor keeps a Provider. injectMembers asks the Provider for
 * a value and passes it to the static setter, which callers can also use with a ready value.
 */
package co.tallato.addPaymentMethods;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPaymentMethodsFragment_MembersInjector
    implements MembersInjector<AddPaymentMethodsFragment> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public AddPaymentMethodsFragment_MembersInjector(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(AddPaymentMethodsFragment instance) {
    // A fresh get() happens on every injectMembers call. Whether two fragments share one adapter
    // therefore depends on what the Provider returns.
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(
      AddPaymentMethodsFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
