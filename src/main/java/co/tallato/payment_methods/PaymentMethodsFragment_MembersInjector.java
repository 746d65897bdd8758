/*
 * Dagger members injector that assigns a ConfHelper from its provider to the confHelper field of a
 * PaymentMethodsFragment. The field is package-visible so this class can set it directly.
 */
package co.tallato.payment_methods;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsFragment_MembersInjector
    implements MembersInjector<PaymentMethodsFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  public PaymentMethodsFragment_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public void injectMembers(PaymentMethodsFragment instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(PaymentMethodsFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
