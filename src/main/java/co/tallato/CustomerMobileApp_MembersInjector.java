package co.tallato;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

/**
 * Sets the injected fields of CustomerMobileApp directly, so those fields must stay non-private.
 */
public final class CustomerMobileApp_MembersInjector implements MembersInjector<CustomerMobileApp> {
  public static void injectConfHelper(CustomerMobileApp instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectNetworkManager(CustomerMobileApp instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }
}
