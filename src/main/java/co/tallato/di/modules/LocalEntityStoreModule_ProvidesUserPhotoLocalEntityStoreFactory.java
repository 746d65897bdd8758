/*
 * Supplies a UserPhotoLocalEntityStore: get() takes a UserPhotoLocalEntityStoreImpl from the
 * provider given at construction and lets the module's providesUserPhotoLocalEntityStore return it
 * as the interface type. create() builds the same object as the constructor.
 */
package co.tallato.di.modules;

import co.tallato.data.userphoto.local.UserPhotoLocalEntityStore;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory implements Factory<UserPhotoLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<UserPhotoLocalEntityStoreImpl> provider;

  public LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory(
      LocalEntityStoreModule module, Provider<UserPhotoLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Every call repeats the provider lookup and the module call, with no caching in this class. A
   * null module result is rejected by checkNotNull, which throws a NullPointerException with the
   * message below.
   */
  @Override
  public UserPhotoLocalEntityStore get() {
    return Preconditions.checkNotNull(module.providesUserPhotoLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<UserPhotoLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory(module, provider);
  }
}
