/*
 * Maps a NotificationRepositoryImpl from the provider to NotificationRepository via
 * RepositoryModule.providesNotificationRepository, giving the graph a non-null instance on each
 * request.
 */
package co.tallato.di.modules;

import co.tallato.data.notification.NotificationRepositoryImpl;
import co.tallato.domain.repository.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding NotificationRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final RepositoryModule module;

  /**
   * Consulted once per get. Whether the same implementation comes back each time depends on how
   * this provider is scoped.
   */
  private final Provider<NotificationRepositoryImpl> provider;

  public RepositoryModule_ProvidesNotificationRepositoryFactory(RepositoryModule module, Provider<NotificationRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is called before the module, so a failure building the implementation surfaces
   * before providesNotificationRepository runs. A null module result throws NullPointerException.
   */
  @Override
  public NotificationRepository get() {
    return Preconditions.checkNotNull(module.providesNotificationRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesNotificationRepositoryFactory create(RepositoryModule module, Provider<NotificationRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesNotificationRepositoryFactory(module, provider);
  }
}
