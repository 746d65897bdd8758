/*
 * Builds CreditPassRemoteEntityStoreImpl from three providers: the Application, the
 * OvertureRestApi and the CoroutineOvertureApi. The providers are stored when the factory is made
 * and are only queried inside get(), so each dependency is resolved once for each store built.
 */
package co.tallato.data.credit_pass.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditPassRemoteEntityStoreImpl_Factory
    implements Factory<CreditPassRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public CreditPassRemoteEntityStoreImpl_Factory(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  /**
   * Static counterpart of the constructor; it returns a new factory on every call, unlike the
   * single shared factory used for stores that take no dependencies.
   */
  public static CreditPassRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new CreditPassRemoteEntityStoreImpl_Factory(
        applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }

  @Override
  public CreditPassRemoteEntityStoreImpl get() {
    // Arguments are pulled in the order the store's constructor expects: application, REST API,
    // coroutine API. Every get() call makes a new store.
    return new CreditPassRemoteEntityStoreImpl(
        applicationProvider.get(),
        overtureRestApiProvider.get(),
        coroutineOvertureApiProvider.get());
  }
}
