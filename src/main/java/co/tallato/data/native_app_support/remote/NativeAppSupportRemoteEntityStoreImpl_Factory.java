/*
 * Builds NativeAppSupportRemoteEntityStoreImpl from the Application, OvertureRestApi and
 * CoroutineOvertureApi. create() keeps the three providers in a new factory. Each get() call
 * resolves them and passes the results to the store constructor in that order.
 */
package co.tallato.data.native_app_support.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeAppSupportRemoteEntityStoreImpl_Factory implements Factory<NativeAppSupportRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;
  private final Provider<OvertureRestApi> overtureRestApiProvider;
  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public NativeAppSupportRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public NativeAppSupportRemoteEntityStoreImpl get() {
    // Providers are queried on every call rather than at construction, so a new store is built
    // each time with whatever the providers currently return.
    return new NativeAppSupportRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static NativeAppSupportRemoteEntityStoreImpl_Factory create(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new NativeAppSupportRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
