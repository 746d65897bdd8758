/*
 * Sets the presenter's bmNetwork field from a provider, either through injectMembers or through
 * the static injectBmNetwork helper.
 */
package co.tallato.payment_methods;

import co.tallato.sdk.network_impl.BMNetwork;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsPresenter_MembersInjector
    implements MembersInjector<PaymentMethodsPresenter> {
  @Override
  public void injectMembers(PaymentMethodsPresenter instance) {
    // The provider is asked for a value on every call, so each instance gets whatever the provider
    // returns at that moment.
    injectBmNetwork(instance, mBMNetworkProvider.get());
  }

  private Provider<BMNetwork> mBMNetworkProvider;

  public PaymentMethodsPresenter_MembersInjector(Provider<BMNetwork> mBMNetworkProvider) {
    this.mBMNetworkProvider = mBMNetworkProvider;
  }

  public static void injectBmNetwork(
      PaymentMethodsPresenter instance, BMNetwork bmNetwork) {
    instance.bmNetwork = bmNetwork;
  }
}
