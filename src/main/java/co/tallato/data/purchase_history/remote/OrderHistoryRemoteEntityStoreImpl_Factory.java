/*
 * Builds OrderHistoryRemoteEntityStoreImpl objects for Dagger from three providers: the
 * Application, the OvertureRestApi and the CoroutineOvertureApi. The constructor only stores the
 * providers, and they are resolved when get() runs, so each store receives whatever instances the
 * providers hand out at that moment.
 */
package co.tallato.data.purchase_history.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryRemoteEntityStoreImpl_Factory implements Factory<OrderHistoryRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public OrderHistoryRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
                                            Provider<OvertureRestApi> overtureRestApiProvider,
                                            Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public OrderHistoryRemoteEntityStoreImpl get() {
    // Calls each provider in argument order and passes the results straight into a fresh store, so
    // no store is reused between get() calls.
    return new OrderHistoryRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static OrderHistoryRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    // Returns a new factory on every call, unlike the shared instance used for the dependency-free
    // local stores.
    return new OrderHistoryRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
