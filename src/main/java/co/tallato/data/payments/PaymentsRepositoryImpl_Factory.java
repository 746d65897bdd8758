/*
 * Assembles PaymentsRepositoryImpl for Dagger from a NetworkManager plus the payments remote and
 * local entity stores. Construction only records the three providers. The actual dependencies are
 * requested once per get() call, and each call returns a new repository.
 */
package co.tallato.data.payments;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.payments.local.PaymentsLocalEntityStore;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsRepositoryImpl_Factory implements Factory<PaymentsRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<PaymentsRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<PaymentsLocalEntityStore> localEntityStoreProvider;

  public PaymentsRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<PaymentsRemoteEntityStore> remoteEntityStoreProvider,
      Provider<PaymentsLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public PaymentsRepositoryImpl get() {
    // Each get() triggers all three provider lookups. If the local store provider is backed
    // directly by PaymentsLocalEntityStoreImpl_Factory, which builds a new store per call, every
    // repository receives its own new local store.
    return new PaymentsRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static PaymentsRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<PaymentsRemoteEntityStore> remoteEntityStoreProvider,
      Provider<PaymentsLocalEntityStore> localEntityStoreProvider) {
    return new PaymentsRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
