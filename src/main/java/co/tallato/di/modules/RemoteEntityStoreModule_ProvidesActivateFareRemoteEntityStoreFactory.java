/*
 * Supplies an ActivateFareRemoteEntityStore by giving an ActivateFareRemoteEntityStoreImpl, pulled
 * from the stored provider, to the module's providesActivateFareRemoteEntityStore. The module and
 * provider are fixed through the constructor or create(), and get() combines them whenever a store
 * is needed.
 */
package co.tallato.di.modules;

import co.tallato.data.activate_fare.remote.ActivateFareRemoteEntityStore;
import co.tallato.data.activate_fare.remote.ActivateFareRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_ProvidesActivateFareRemoteEntityStoreFactory implements Factory<ActivateFareRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  private final Provider<ActivateFareRemoteEntityStoreImpl> provider;

  public RemoteEntityStoreModule_ProvidesActivateFareRemoteEntityStoreFactory(
      RemoteEntityStoreModule module, Provider<ActivateFareRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * This class keeps no result, so each call invokes provider.get() and the module method again.
   * If the module returns null, checkNotNull throws a NullPointerException with the message below,
   * so null never reaches the caller.
   */
  @Override
  public ActivateFareRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesActivateFareRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesActivateFareRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<ActivateFareRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesActivateFareRemoteEntityStoreFactory(module, provider);
  }
}
