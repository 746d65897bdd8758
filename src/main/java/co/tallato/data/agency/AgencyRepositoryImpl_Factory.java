/*
 * Supplies AgencyRepositoryImpl to Dagger by combining a NetworkManager with the agency remote and
 * local entity stores. The constructor and create only keep the three providers. Each get call
 * resolves all three and passes them positionally: network manager first, then remote, then local.
 */
package co.tallato.data.agency;

import co.tallato.data.agency.local.AgencyLocalEntityStore;
import co.tallato.data.agency.remote.AgencyRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgencyRepositoryImpl_Factory implements Factory<AgencyRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AgencyRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<AgencyLocalEntityStore> localEntityStoreProvider;

  public AgencyRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<AgencyRemoteEntityStore> remoteEntityStoreProvider,
      Provider<AgencyLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  /**
   * Equivalent to calling the constructor; a new factory is made on each call.
   */
  public static AgencyRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<AgencyRemoteEntityStore> remoteEntityStoreProvider,
      Provider<AgencyLocalEntityStore> localEntityStoreProvider) {
    return new AgencyRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }

  /**
   * Builds a new repository per call; the stores it gets are whatever their providers return at
   * that moment.
   */
  @Override
  public AgencyRepositoryImpl get() {
    return new AgencyRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }
}
