package co.tallato.addPaymentMethods;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

/**
 * Each static method assigns one field directly, so the target field must not be private and is
 * set as-is, even when null.
 */
public final class AddPaymentMethodsFragment_MembersInjector
    implements MembersInjector<AddPaymentMethodsFragment> {

  public static void injectAnalyticsPlatformAdapter(
      AddPaymentMethodsFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
