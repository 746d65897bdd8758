/*
 * Builds ProductsRemoteStoreImpl objects for Dagger using providers for the Application, an
 * OvertureRestApi and a CoroutineOvertureApi. The providers are captured once and resolved only in
 * get(), which creates a new store every time it is called.
 */
package co.tallato.data.product.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsRemoteStoreImpl_Factory implements Factory<ProductsRemoteStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public ProductsRemoteStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public ProductsRemoteStoreImpl get() {
    // Values go to the store's constructor in the order application, REST API, coroutine API. A
    // null provider is not checked at construction and fails here.
    return new ProductsRemoteStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static ProductsRemoteStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    // Gives the same result as calling the constructor directly.
    return new ProductsRemoteStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
