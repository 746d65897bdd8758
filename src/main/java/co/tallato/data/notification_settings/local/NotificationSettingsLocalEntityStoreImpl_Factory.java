/*
 * Dagger factory for NotificationSettingsLocalEntityStoreImpl, which has no dependencies. create()
 * therefore hands out the single static INSTANCE, and each get() on it constructs a fresh store
 * with the no-argument constructor.
 */
package co.tallato.data.notification_settings.local;

import dagger.internal.Factory;

public final class NotificationSettingsLocalEntityStoreImpl_Factory implements Factory<NotificationSettingsLocalEntityStoreImpl> {
  private static final NotificationSettingsLocalEntityStoreImpl_Factory INSTANCE = new NotificationSettingsLocalEntityStoreImpl_Factory();

  @Override
  public NotificationSettingsLocalEntityStoreImpl get() {
    return new NotificationSettingsLocalEntityStoreImpl();
  }

  public static NotificationSettingsLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
