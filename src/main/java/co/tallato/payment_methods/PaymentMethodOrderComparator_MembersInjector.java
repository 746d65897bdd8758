/*
 * Dagger members injector that fills the confHelper field of a PaymentMethodOrderComparator.
 * injectMembers fetches an instance from the provider on each call. The static injectConfHelper
 * performs the same assignment with a given instance.
 */
package co.tallato.payment_methods;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodOrderComparator_MembersInjector
    implements MembersInjector<PaymentMethodOrderComparator> {
  private final Provider<ConfHelper> confHelperProvider;

  public PaymentMethodOrderComparator_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public void injectMembers(PaymentMethodOrderComparator instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(PaymentMethodOrderComparator instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
