/*
 * Builds AuthenticationRemoteEntityStoreImpl objects for Dagger from five providers: the plain and
 * coroutine account APIs, the plain and coroutine Overture APIs, and the Application. Construction
 * and create only capture the providers. get resolves all five per call and forwards them in a
 * fixed order to the store constructor, so each call yields a new store.
 */
package co.tallato.data.authentication.remote;

import android.app.Application;

import co.tallato.data.net.AccountRestApi;
import co.tallato.data.net.CoroutineAccountApi;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationRemoteEntityStoreImpl_Factory implements Factory<AuthenticationRemoteEntityStoreImpl> {
  private final Provider<AccountRestApi> accountRestApiProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineAccountApi> coroutineAccountApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  /**
   * The order of these five parameters matches create and get: account API, Overture API,
   * Application, coroutine account API, coroutine Overture API.
   */
  public AuthenticationRemoteEntityStoreImpl_Factory(
      Provider<AccountRestApi> accountRestApiProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<Application> applicationProvider,
      Provider<CoroutineAccountApi> coroutineAccountApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.accountRestApiProvider = accountRestApiProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.applicationProvider = applicationProvider;
    this.coroutineAccountApiProvider = coroutineAccountApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  /**
   * Equivalent to the constructor; a new factory is returned on each call.
   */
  public static AuthenticationRemoteEntityStoreImpl_Factory create(
      Provider<AccountRestApi> accountRestApiProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<Application> applicationProvider,
      Provider<CoroutineAccountApi> coroutineAccountApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new AuthenticationRemoteEntityStoreImpl_Factory(accountRestApiProvider, overtureRestApiProvider, applicationProvider, coroutineAccountApiProvider, coroutineOvertureApiProvider);
  }

  /**
   * Creates a new store per call with the Application third in the argument list, matching the
   * store constructor's parameter order.
   */
  @Override
  public AuthenticationRemoteEntityStoreImpl get() {
    return new AuthenticationRemoteEntityStoreImpl(accountRestApiProvider.get(), overtureRestApiProvider.get(), applicationProvider.get(), coroutineAccountApiProvider.get(), coroutineOvertureApiProvider.get());
  }
}
