/*
 * Builds SecurityQuestionRemoteEntityStoreImpl objects for Dagger, injecting the Application
 * together with the OvertureRestApi and CoroutineOvertureApi clients. The constructor only records
 * the three providers, and each is consulted once per get() call, so every store gets newly
 * resolved dependencies unless the providers themselves cache them.
 */
package co.tallato.data.securityquestions.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityQuestionRemoteEntityStoreImpl_Factory implements Factory<SecurityQuestionRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public SecurityQuestionRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
                                               Provider<OvertureRestApi> overtureRestApiProvider,
                                               Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public SecurityQuestionRemoteEntityStoreImpl get() {
    // A new store is built on every call, with arguments in the order Application, REST client,
    // coroutine client.
    return new SecurityQuestionRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static SecurityQuestionRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    // Wraps the providers in a new factory without resolving them.
    return new SecurityQuestionRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
