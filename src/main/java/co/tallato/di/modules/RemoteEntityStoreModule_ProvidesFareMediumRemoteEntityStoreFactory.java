/*
 * Resolves FareMediumRemoteEntityStore for injection by asking its provider for a
 * FareMediumRemoteEntityStoreImpl and passing that instance to the module's
 * providesFareMediumRemoteEntityStore.
 */
package co.tallato.di.modules;

import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding FareMediumRemoteEntityStore through the module's provides method, fed by
 * the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory implements Factory<FareMediumRemoteEntityStore> {
  /**
   * Module whose provides method maps the implementation to the store that get() finally returns.
   */
  private final RemoteEntityStoreModule module;

  private final Provider<FareMediumRemoteEntityStoreImpl> provider;

  public RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<FareMediumRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FareMediumRemoteEntityStore get() {
    // provider.get() runs first, then the module method. A null from the module makes checkNotNull
    // throw NullPointerException with this message rather than return null.
    return Preconditions.checkNotNull(module.providesFareMediumRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<FareMediumRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory(module, provider);
  }
}
