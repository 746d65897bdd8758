/*
 * Delivers NotificationSettingsRepository to injected code by calling
 * RepositoryModule.providesNotificationSettingsRepository with a
 * NotificationSettingsRepositoryImpl taken from the provider.
 */
package co.tallato.di.modules;

import co.tallato.data.notification_settings.NotificationSettingsRepositoryImpl;
import co.tallato.domain.repository.NotificationSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding NotificationSettingsRepository through the module's provides method, fed
 * by the implementation's provider.
 */
public final class RepositoryModule_ProvidesNotificationSettingsRepositoryFactory implements Factory<NotificationSettingsRepository> {
  private final RepositoryModule module;

  private final Provider<NotificationSettingsRepositoryImpl> provider;

  /**
   * Stores the two dependencies without validation; nothing is fetched until get.
   */
  public RepositoryModule_ProvidesNotificationSettingsRepositoryFactory(RepositoryModule module, Provider<NotificationSettingsRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call yields whatever the module returns for a freshly requested implementation, with no
   * caching in this class. A null return becomes a NullPointerException carrying the message
   * below.
   */
  @Override
  public NotificationSettingsRepository get() {
    return Preconditions.checkNotNull(module.providesNotificationSettingsRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory identical to the constructor.
   */
  public static RepositoryModule_ProvidesNotificationSettingsRepositoryFactory create(RepositoryModule module, Provider<NotificationSettingsRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesNotificationSettingsRepositoryFactory(module, provider);
  }
}
