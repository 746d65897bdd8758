/*
 * Supplies VoucherRedeemRepositoryImpl instances to Dagger from providers of a NetworkManager, a
 * remote voucher-redeem store and a local one. The providers are kept as given and resolved only
 * inside get, which builds a new repository on each call.
 */
package co.tallato.data.voucher_redeem;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStore;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherRedeemRepositoryImpl_Factory implements Factory<VoucherRedeemRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<VoucherRedeemRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<VoucherRedeemLocalEntityStore> localEntityStoreProvider;

  public VoucherRedeemRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<VoucherRedeemRemoteEntityStore> remoteEntityStoreProvider,
      Provider<VoucherRedeemLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public VoucherRedeemRepositoryImpl get() {
    // Arguments go in NetworkManager, remote, local order to match the repository's constructor;
    // the two stores have different types, so swapping them would not compile.
    return new VoucherRedeemRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static VoucherRedeemRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<VoucherRedeemRemoteEntityStore> remoteEntityStoreProvider,
      Provider<VoucherRedeemLocalEntityStore> localEntityStoreProvider) {
    // Static counterpart of the constructor; no provider is resolved here.
    return new VoucherRedeemRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
