/*
 * Builds NotificationSettingsRemoteEntityStoreImpl objects for Dagger from three injected
 * providers: the Application, an OvertureRestApi and a CoroutineOvertureApi. The providers are
 * stored once at construction and read only inside get(). Each get() call therefore pulls fresh
 * values from them and passes those values to a new store.
 */
package co.tallato.data.notification_settings.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsRemoteEntityStoreImpl_Factory implements Factory<NotificationSettingsRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public NotificationSettingsRemoteEntityStoreImpl_Factory(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public NotificationSettingsRemoteEntityStoreImpl get() {
    // Argument order must match the store's constructor: application, REST API, coroutine API. The
    // constructor does not check the providers for null, so a null provider fails here with a
    // NullPointerException rather than when the factory is built.
    return new NotificationSettingsRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  /**
   * Static entry point with the same result as calling the constructor.
   */
  public static NotificationSettingsRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new NotificationSettingsRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
