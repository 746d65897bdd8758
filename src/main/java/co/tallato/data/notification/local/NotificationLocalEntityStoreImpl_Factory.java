/*
 * Dagger factory for NotificationLocalEntityStoreImpl that combines the Application with a
 * NotificationDbHelper. Each get() reads both providers and builds a new store. The helper is
 * whatever dbHelperProvider returns at that moment, so this class never shares or caches one
 * itself.
 */
package co.tallato.data.notification.local;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationLocalEntityStoreImpl_Factory implements Factory<NotificationLocalEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<NotificationDbHelper> dbHelperProvider;

  public NotificationLocalEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<NotificationDbHelper> dbHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public NotificationLocalEntityStoreImpl get() {
    return new NotificationLocalEntityStoreImpl(
        applicationProvider.get(), dbHelperProvider.get());
  }

  public static NotificationLocalEntityStoreImpl_Factory create(Provider<Application> applicationProvider,
      Provider<NotificationDbHelper> dbHelperProvider) {
    return new NotificationLocalEntityStoreImpl_Factory(applicationProvider, dbHelperProvider);
  }
}
