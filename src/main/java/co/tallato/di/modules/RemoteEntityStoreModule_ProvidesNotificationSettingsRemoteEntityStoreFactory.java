/*
 * Produces a NotificationSettingsRemoteEntityStore whenever injection asks for one. It gets a
 * NotificationSettingsRemoteEntityStoreImpl from the provider and returns whatever
 * providesNotificationSettingsRemoteEntityStore maps it to, as long as that is not null.
 */
package co.tallato.di.modules;

import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStore;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding NotificationSettingsRemoteEntityStore through the module's provides
 * method, fed by the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory implements Factory<NotificationSettingsRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Supplies the implementation argument; its get() is called once per call to this factory's
   * get().
   */
  private final Provider<NotificationSettingsRemoteEntityStoreImpl> provider;

  public RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<NotificationSettingsRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NotificationSettingsRemoteEntityStore get() {
    // checkNotNull passes a non-null value straight through and throws NullPointerException with
    // the given message on null, so a module method that returns null fails here.
    return Preconditions.checkNotNull(module.providesNotificationSettingsRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<NotificationSettingsRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory(module, provider);
  }
}
