/*
 * Supplies GTFSRemoteEntityStoreImpl objects for Dagger from two providers, the Application and
 * the OvertureRestApi. Unlike the other remote store factories here, it passes no
 * CoroutineOvertureApi.
 */
package co.tallato.data.schedules.remote;

import android.app.Application;

import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GTFSRemoteEntityStoreImpl_Factory implements Factory<GTFSRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  public GTFSRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
                                    Provider<OvertureRestApi> overtureRestApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
  }

  @Override
  public GTFSRemoteEntityStoreImpl get() {
    // Both providers are queried on each call, the Application first, and a fresh store is
    // returned every time.
    return new GTFSRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get());
  }

  public static GTFSRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider) {
    // Only forwards the providers to the constructor.
    return new GTFSRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider);
  }
}
