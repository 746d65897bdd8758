/*
 * Hands out PassesRemoteEntityStore objects. Each request pulls a PassesRemoteEntityStoreImpl from
 * the provider and passes it through providesPassesRemoteEntityStore on the module, failing on a
 * null result.
 */
package co.tallato.di.modules;

import co.tallato.data.passes.remote.PassesRemoteEntityStore;
import co.tallato.data.passes.remote.PassesRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding PassesRemoteEntityStore through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory implements Factory<PassesRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Read on every get(); the factory itself keeps no instance between calls.
   */
  private final Provider<PassesRemoteEntityStoreImpl> provider;

  public RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<PassesRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PassesRemoteEntityStore get() {
    // A null from the module throws NullPointerException with the message below instead of being
    // returned.
    return Preconditions.checkNotNull(module.providesPassesRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call.
   */
  public static RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<PassesRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory(module, provider);
  }
}
