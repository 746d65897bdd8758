/*
 * Builds DiscountRemoteEntityStoreImpl from providers of the Application, OvertureRestApi and
 * CoroutineOvertureApi. The providers are kept from construction and only resolved in get(), which
 * creates a new store on each call.
 */
package co.tallato.data.discount.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountRemoteEntityStoreImpl_Factory
    implements Factory<DiscountRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public DiscountRemoteEntityStoreImpl_Factory(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  /**
   * Static entry point for the constructor; unlike the local store factories, it makes a new
   * factory object each time, because each one holds its own providers.
   */
  public static DiscountRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new DiscountRemoteEntityStoreImpl_Factory(
        applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }

  @Override
  public DiscountRemoteEntityStoreImpl get() {
    // The order matches the store constructor: application, REST API, coroutine API.
    return new DiscountRemoteEntityStoreImpl(
        applicationProvider.get(),
        overtureRestApiProvider.get(),
        coroutineOvertureApiProvider.get());
  }
}
