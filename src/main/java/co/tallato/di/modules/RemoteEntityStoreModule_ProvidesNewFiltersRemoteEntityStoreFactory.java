/*
 * Creates NewFiltersRemoteEntityStore instances on demand. The module method
 * providesNewFiltersRemoteEntityStore receives a NewFiltersRemoteEntityStoreImpl from the
 * provider, and its return value is passed back after a null check.
 */
package co.tallato.di.modules;

import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStore;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding NewFiltersRemoteEntityStore through the module's provides method, fed by
 * the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory implements Factory<NewFiltersRemoteEntityStore> {
  /**
   * Module whose providesNewFiltersRemoteEntityStore is invoked on every get(), so any state that
   * module holds is shared by all calls.
   */
  private final RemoteEntityStoreModule module;

  private final Provider<NewFiltersRemoteEntityStoreImpl> provider;

  public RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<NewFiltersRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NewFiltersRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesNewFiltersRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Factory method used in place of the public constructor; it adds no checks of its own.
   */
  public static RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<NewFiltersRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory(module, provider);
  }
}
