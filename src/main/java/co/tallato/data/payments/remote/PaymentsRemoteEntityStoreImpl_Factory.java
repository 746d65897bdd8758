/*
 * Creates PaymentsRemoteEntityStoreImpl objects for Dagger from providers of the Application, an
 * OvertureRestApi and a CoroutineOvertureApi. The constructor and create() only store those
 * providers. All lookups happen in get(), which builds a separate store on every call rather than
 * caching one.
 */
package co.tallato.data.payments.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsRemoteEntityStoreImpl_Factory implements Factory<PaymentsRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public PaymentsRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public PaymentsRemoteEntityStoreImpl get() {
    // The three values are passed in the order application, REST API, coroutine API. A provider
    // that was null at construction throws a NullPointerException here.
    return new PaymentsRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static PaymentsRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new PaymentsRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
