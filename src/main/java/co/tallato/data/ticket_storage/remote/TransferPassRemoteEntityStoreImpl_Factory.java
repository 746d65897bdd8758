/*
 * Supplies TransferPassRemoteEntityStoreImpl instances to Dagger by holding providers for the
 * Application, the OvertureRestApi and the CoroutineOvertureApi, and resolving all three only when
 * get runs. The constructor and the static create method just store the providers, so building the
 * factory triggers no lookups.
 */
package co.tallato.data.ticket_storage.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferPassRemoteEntityStoreImpl_Factory implements Factory<TransferPassRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public TransferPassRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public TransferPassRemoteEntityStoreImpl get() {
    // Each call resolves the three providers in constructor-argument order and builds a new store;
    // whether those arguments are shared depends on the providers' own scoping.
    return new TransferPassRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static TransferPassRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new TransferPassRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
