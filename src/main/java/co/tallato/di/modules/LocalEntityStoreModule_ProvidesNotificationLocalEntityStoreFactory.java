/*
 * Hands out a NotificationLocalEntityStore by calling providesNotificationLocalEntityStore on the
 * module with a NotificationLocalEntityStoreImpl obtained from the provider. Each get call repeats
 * the provider lookup and the module call, since the factory itself holds only these two final
 * references.
 */
package co.tallato.di.modules;

import co.tallato.data.notification.local.NotificationLocalEntityStore;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding NotificationLocalEntityStore through the module's provides method, fed by
 * the implementation's provider.
 */
public final class LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory implements Factory<NotificationLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<NotificationLocalEntityStoreImpl> provider;

  public LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<NotificationLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NotificationLocalEntityStore get() {
    // checkNotNull passes a non-null result straight through and throws NullPointerException with
    // this message on null.
    return Preconditions.checkNotNull(module.providesNotificationLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the public constructor, taking the same module and provider.
   */
  public static LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<NotificationLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory(module, provider);
  }
}
