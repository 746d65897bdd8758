/*
 * Supplies UserPhotoRemoteEntityStore by sending a UserPhotoRemoteEntityStoreImpl from its
 * provider through the module's providesUserPhotoRemoteEntityStore, with a null check on the way
 * out.
 */
package co.tallato.di.modules;

import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStore;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding UserPhotoRemoteEntityStore through the module's provides method, fed by
 * the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory implements Factory<UserPhotoRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  private final Provider<UserPhotoRemoteEntityStoreImpl> provider;

  /**
   * Plain assignment of both dependencies; all work is deferred until get().
   */
  public RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<UserPhotoRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserPhotoRemoteEntityStore get() {
    // The provider is read before the module method runs, and a null return is turned into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesUserPhotoRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<UserPhotoRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory(module, provider);
  }
}
