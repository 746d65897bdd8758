/*
 * Builds AgencyRemoteEntityStoreImpl objects for Dagger from five providers: the account and
 * Overture APIs in both plain and coroutine forms, plus the Application. The constructor and
 * create only store the providers. Nothing is resolved until get, which queries every provider on
 * each call and forwards the results positionally.
 */
package co.tallato.data.agency.remote;

import android.app.Application;

import co.tallato.data.net.AccountRestApi;
import co.tallato.data.net.CoroutineAccountApi;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgencyRemoteEntityStoreImpl_Factory implements Factory<AgencyRemoteEntityStoreImpl> {
  private final Provider<AccountRestApi> accountRestApiProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineAccountApi> coroutineAccountApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  /**
   * Keep the parameter order the same here, in create and in get: account API, Overture API,
   * Application, coroutine account API, coroutine Overture API.
   */
  public AgencyRemoteEntityStoreImpl_Factory(Provider<AccountRestApi> accountRestApiProvider,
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
   * Equivalent to the constructor with the same five providers in the same order; it returns a new
   * factory each time.
   */
  public static AgencyRemoteEntityStoreImpl_Factory create(
      Provider<AccountRestApi> accountRestApiProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<Application> applicationProvider,
      Provider<CoroutineAccountApi> coroutineAccountApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new AgencyRemoteEntityStoreImpl_Factory(accountRestApiProvider, overtureRestApiProvider, applicationProvider, coroutineAccountApiProvider, coroutineOvertureApiProvider);
  }

  /**
   * Produces a new store per call, with the Application placed third, between the plain and
   * coroutine clients, to match the store constructor.
   */
  @Override
  public AgencyRemoteEntityStoreImpl get() {
    return new AgencyRemoteEntityStoreImpl(accountRestApiProvider.get(), overtureRestApiProvider.get(), applicationProvider.get(), coroutineAccountApiProvider.get(), coroutineOvertureApiProvider.get());
  }
}
