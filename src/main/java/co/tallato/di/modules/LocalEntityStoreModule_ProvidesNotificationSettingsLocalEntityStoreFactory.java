/*
 * Supplies a NotificationSettingsLocalEntityStore in three steps: the provider yields a
 * NotificationSettingsLocalEntityStoreImpl, the module's
 * providesNotificationSettingsLocalEntityStore receives it, and the result is checked for null
 * before being returned. Nothing is remembered between calls, so every get goes through all three
 * steps.
 */
package co.tallato.di.modules;

import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStore;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding NotificationSettingsLocalEntityStore through the module's provides
 * method, fed by the implementation's provider.
 */
public final class LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory implements Factory<NotificationSettingsLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<NotificationSettingsLocalEntityStoreImpl> provider;

  /**
   * Keeps the module and provider exactly as passed, and neither is validated here.
   */
  public LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<NotificationSettingsLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NotificationSettingsLocalEntityStore get() {
    // The provider is called before the module method because its value is the argument. A null
    // from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.providesNotificationSettingsLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<NotificationSettingsLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory(module, provider);
  }
}
