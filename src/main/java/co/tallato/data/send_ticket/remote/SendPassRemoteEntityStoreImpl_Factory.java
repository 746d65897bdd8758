/*
 * Builds SendPassRemoteEntityStoreImpl objects for Dagger from providers of the Application, an
 * OvertureRestApi and a CoroutineOvertureApi. The providers are only stored at construction, so
 * resolving them waits until get() is called. create() is a static shortcut for the constructor.
 */
package co.tallato.data.send_ticket.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendPassRemoteEntityStoreImpl_Factory implements Factory<SendPassRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public SendPassRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  public static SendPassRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new SendPassRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }

  @Override
  public SendPassRemoteEntityStoreImpl get() {
    // Each call asks for the dependencies in argument order: application, then REST API, then
    // coroutine API. It returns a new store. A provider that throws stops the build before the
    // later ones run.
    return new SendPassRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }
}
