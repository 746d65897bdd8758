/*
 * Supplies VoucherRedeemRemoteEntityStoreImpl instances to Dagger from providers of the
 * Application, the OvertureRestApi and the CoroutineOvertureApi. Only the providers are stored;
 * each one is resolved inside get.
 */
package co.tallato.data.voucher_redeem.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherRedeemRemoteEntityStoreImpl_Factory implements Factory<VoucherRedeemRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public VoucherRedeemRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public VoucherRedeemRemoteEntityStoreImpl get() {
    // Every call builds a new store from freshly resolved providers, in the order the store's
    // constructor takes them: Application, REST API, then coroutine API.
    return new VoucherRedeemRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static VoucherRedeemRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    // Returns a new factory rather than a shared one, because each factory carries its own
    // provider references.
    return new VoucherRedeemRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
