/*
 * Builds ManageRemoteEntityStoreImpl from the Application, the Observable-based OvertureRestApi
 * and CoroutineOvertureApi. create() wraps the three providers in a new factory. Each get() call
 * then resolves all three and passes them to the store constructor in that order.
 */
package co.tallato.data.manage.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageRemoteEntityStoreImpl_Factory implements Factory<ManageRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;
  private final Provider<OvertureRestApi> overtureRestApiProvider;
  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public ManageRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public ManageRemoteEntityStoreImpl get() {
    // Providers are resolved here rather than when the factory is built, so the factory can exist
    // before its dependencies do. Each call yields a new store.
    return new ManageRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static ManageRemoteEntityStoreImpl_Factory create(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider, Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new ManageRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
