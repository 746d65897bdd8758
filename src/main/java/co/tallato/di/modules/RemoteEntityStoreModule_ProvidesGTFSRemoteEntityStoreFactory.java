/*
 * Yields a GTFSRemoteEntityStore for the dependency graph. Each get() pulls a
 * GTFSRemoteEntityStoreImpl from the provider, feeds it to providesGTFSRemoteEntityStore and
 * returns the non-null outcome.
 */
package co.tallato.di.modules;

import co.tallato.data.schedules.remote.GTFSRemoteEntityStore;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding GTFSRemoteEntityStore through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory implements Factory<GTFSRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Queried once per get() call. Whether it hands back a fresh or a shared instance depends on how
   * the provider is bound, not on this class.
   */
  private final Provider<GTFSRemoteEntityStoreImpl> provider;

  public RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<GTFSRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GTFSRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesGTFSRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call. Two factories made from the same arguments still share the
   * same module and provider.
   */
  public static RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<GTFSRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory(module, provider);
  }
}
