/*
 * Supplies a ManageRemoteEntityStore by passing a ManageRemoteEntityStoreImpl from the stored
 * provider to the module's manageRemoteEntityStore. The module and provider are set through the
 * constructor or create(), and get() joins them each time a store is requested.
 */
package co.tallato.di.modules;

import co.tallato.data.manage.remote.ManageRemoteEntityStore;
import co.tallato.data.manage.remote.ManageRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_ManageRemoteEntityStoreFactory implements Factory<ManageRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  private final Provider<ManageRemoteEntityStoreImpl> provider;

  public RemoteEntityStoreModule_ManageRemoteEntityStoreFactory(RemoteEntityStoreModule module,
      Provider<ManageRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call runs provider.get() and the module method again; this class keeps nothing. If the
   * module returns null, checkNotNull throws a NullPointerException with the message below.
   */
  @Override
  public ManageRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.manageRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ManageRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<ManageRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ManageRemoteEntityStoreFactory(module, provider);
  }
}
