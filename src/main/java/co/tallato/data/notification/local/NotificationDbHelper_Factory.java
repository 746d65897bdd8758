/*
 * Dagger factory for NotificationDbHelper. It keeps the Application provider and, on each get(),
 * reads the Application from it and builds a new helper; this class never caches one.
 */
package co.tallato.data.notification.local;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDbHelper_Factory implements Factory<NotificationDbHelper> {
  private final Provider<Application> applicationProvider;

  public NotificationDbHelper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationDbHelper get() {
    return new NotificationDbHelper(applicationProvider.get());
  }

  public static NotificationDbHelper_Factory create(Provider<Application> applicationProvider) {
    return new NotificationDbHelper_Factory(applicationProvider);
  }
}
