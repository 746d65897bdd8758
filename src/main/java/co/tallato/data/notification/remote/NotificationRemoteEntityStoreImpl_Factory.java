/*
 * Dagger factory that builds a NotificationRemoteEntityStoreImpl from the Application, the Rx
 * Overture API client and the coroutine Overture API client. The static create() merely stores the
 * three providers; each get() later reads all three and constructs a new store with them.
 */
package co.tallato.data.notification.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRemoteEntityStoreImpl_Factory implements Factory<NotificationRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> restApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineApiProvider;

  public NotificationRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> restApiProvider,
      Provider<CoroutineOvertureApi> coroutineApiProvider) {
    this.applicationProvider = applicationProvider;
    this.restApiProvider = restApiProvider;
    this.coroutineApiProvider = coroutineApiProvider;
  }

  @Override
  public NotificationRemoteEntityStoreImpl get() {
    // Argument order must match the store constructor: Application, then the REST API, then the
    // coroutine API; each call yields a distinct store.
    return new NotificationRemoteEntityStoreImpl(
        applicationProvider.get(), restApiProvider.get(), coroutineApiProvider.get());
  }

  public static NotificationRemoteEntityStoreImpl_Factory create(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> restApiProvider,
      Provider<CoroutineOvertureApi> coroutineApiProvider) {
    return new NotificationRemoteEntityStoreImpl_Factory(applicationProvider, restApiProvider, coroutineApiProvider);
  }
}
