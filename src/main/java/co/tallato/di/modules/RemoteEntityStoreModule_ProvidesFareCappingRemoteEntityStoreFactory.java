/*
 * Builds a FareCappingRemoteEntityStore each time one is requested. The implementation comes from
 * the held provider and goes through providesFareCappingRemoteEntityStore on the module, and the
 * result is checked for null before it is returned.
 */
package co.tallato.di.modules;

import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStore;
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding FareCappingRemoteEntityStore through the module's provides method, fed by
 * the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesFareCappingRemoteEntityStoreFactory implements Factory<FareCappingRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  private final Provider<FareCappingRemoteEntityStoreImpl> provider;

  /**
   * Stores both references without checking them, so a null module or provider surfaces only as a
   * NullPointerException from get().
   */
  public RemoteEntityStoreModule_ProvidesFareCappingRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<FareCappingRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FareCappingRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesFareCappingRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut equal to calling the constructor with the same two arguments.
   */
  public static RemoteEntityStoreModule_ProvidesFareCappingRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<FareCappingRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesFareCappingRemoteEntityStoreFactory(module, provider);
  }
}
