/*
 * Fills a CustomerMobileApp's confHelper and networkManager fields from two providers.
 * injectMembers fetches one value from each provider and passes it to the matching static setter,
 * which writes the field directly. The fields must therefore be reachable from this package. Each
 * static setter can also be called on its own to set a single field with a chosen value and skip
 * the providers.
 */
package co.tallato;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerMobileApp_MembersInjector implements MembersInjector<CustomerMobileApp> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public CustomerMobileApp_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.confHelperProvider = confHelperProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  public static MembersInjector<CustomerMobileApp> create(Provider<ConfHelper> confHelperProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new CustomerMobileApp_MembersInjector(confHelperProvider, networkManagerProvider);
  }

  @Override
  public void injectMembers(CustomerMobileApp instance) {
    // confHelper is assigned before networkManager, and each provider is asked once per
    // injectMembers call.
    injectConfHelper(instance, confHelperProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
  }

  public static void injectConfHelper(CustomerMobileApp instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectNetworkManager(CustomerMobileApp instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }
}
