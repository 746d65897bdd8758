/*
 * Produces ResendReceiptRemoteRemoteEntityStoreImpl objects for Dagger, wiring in the Application
 * plus the OvertureRestApi and CoroutineOvertureApi clients. The providers are captured once in
 * the constructor, and each is asked for a value only inside get(), so building the factory itself
 * does not resolve any of those dependencies.
 */
package co.tallato.data.resend_receipt.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResendReceiptRemoteRemoteEntityStoreImpl_Factory implements Factory<ResendReceiptRemoteRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public ResendReceiptRemoteRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public ResendReceiptRemoteRemoteEntityStoreImpl get() {
    // Every call constructs a new store from the three provider results, passed in the order the
    // store's constructor declares them.
    return new ResendReceiptRemoteRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static ResendReceiptRemoteRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    // Equivalent to calling the constructor directly.
    return new ResendReceiptRemoteRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
