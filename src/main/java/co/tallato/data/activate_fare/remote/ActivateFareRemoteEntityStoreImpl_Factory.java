/*
 * Builds ActivateFareRemoteEntityStoreImpl objects for Dagger from three providers: the
 * Application and two Overture API clients. The constructor and create only keep the providers.
 * Nothing is resolved until get runs, and every get call queries all three again.
 */
package co.tallato.data.activate_fare.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateFareRemoteEntityStoreImpl_Factory implements Factory<ActivateFareRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public ActivateFareRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  /**
   * Static shortcut that behaves exactly like the constructor; it does no caching, so each call
   * returns a separate factory.
   */
  public static ActivateFareRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new ActivateFareRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }

  /**
   * Returns a new store on every call, passing Application, OvertureRestApi and
   * CoroutineOvertureApi in the store constructor's order.
   */
  @Override
  public ActivateFareRemoteEntityStoreImpl get() {
    return new ActivateFareRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }
}
