/*
 * Builds DeleteAccountRemoteEntityStoreImpl from five providers: the account REST and coroutine
 * APIs, the Overture REST and coroutine APIs, and the Application. The providers are captured when
 * the factory is made and are queried only in get(). Each get() call constructs a fresh store from
 * newly resolved arguments.
 */
package co.tallato.data.delete_account.remote;

import android.app.Application;

import co.tallato.data.net.AccountRestApi;
import co.tallato.data.net.CoroutineAccountApi;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountRemoteEntityStoreImpl_Factory
    implements Factory<DeleteAccountRemoteEntityStoreImpl> {
  private final Provider<AccountRestApi> accountRestApiProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineAccountApi> coroutineAccountApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public DeleteAccountRemoteEntityStoreImpl_Factory(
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
   * Static counterpart of the constructor with the same parameter order; each call returns a new
   * factory.
   */
  public static DeleteAccountRemoteEntityStoreImpl_Factory create(
      Provider<AccountRestApi> accountRestApiProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<Application> applicationProvider,
      Provider<CoroutineAccountApi> coroutineAccountApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new DeleteAccountRemoteEntityStoreImpl_Factory(
        accountRestApiProvider,
        overtureRestApiProvider,
        applicationProvider,
        coroutineAccountApiProvider,
        coroutineOvertureApiProvider);
  }

  @Override
  public DeleteAccountRemoteEntityStoreImpl get() {
    // The argument order differs from the other remote store factories. Here the account REST API
    // comes first, then the Overture REST API, the Application, the account coroutine API and the
    // Overture coroutine API, as this store's constructor takes them.
    return new DeleteAccountRemoteEntityStoreImpl(
        accountRestApiProvider.get(),
        overtureRestApiProvider.get(),
        applicationProvider.get(),
        coroutineAccountApiProvider.get(),
        coroutineOvertureApiProvider.get());
  }
}
