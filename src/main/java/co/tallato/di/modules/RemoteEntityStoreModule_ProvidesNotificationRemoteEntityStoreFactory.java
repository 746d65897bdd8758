/*
 * Resolves NotificationRemoteEntityStore by routing a NotificationRemoteEntityStoreImpl from its
 * provider through the module's providesNotificationRemoteEntityStore and refusing a null result.
 */
package co.tallato.di.modules;

import co.tallato.data.notification.remote.NotificationRemoteEntityStore;
import co.tallato.data.notification.remote.NotificationRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding NotificationRemoteEntityStore through the module's provides method, fed
 * by the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory implements Factory<NotificationRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  private final Provider<NotificationRemoteEntityStoreImpl> provider;

  /**
   * A null argument is accepted here and is only noticed when get() dereferences the field.
   */
  public RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<NotificationRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Nothing is cached: each call fetches from the provider and calls the module again, so two
   * calls return the same object only if those calls do.
   */
  @Override
  public NotificationRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesNotificationRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<NotificationRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory(module, provider);
  }
}
