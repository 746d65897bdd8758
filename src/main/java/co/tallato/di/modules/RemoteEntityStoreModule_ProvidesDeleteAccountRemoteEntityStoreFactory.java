/*
 * Yields a DeleteAccountRemoteEntityStore by passing a DeleteAccountRemoteEntityStoreImpl from the
 * provider to the module's providesDeleteAccountRemoteEntityStore. The class caches nothing, so
 * whether callers share one store depends on the provider and on the module method.
 */
package co.tallato.di.modules;

import co.tallato.data.delete_account.remote.DeleteAccountRemoteEntityStore;
import co.tallato.data.delete_account.remote.DeleteAccountRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding DeleteAccountRemoteEntityStore through the module's provides method, fed
 * by the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesDeleteAccountRemoteEntityStoreFactory implements Factory<DeleteAccountRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  private final Provider<DeleteAccountRemoteEntityStoreImpl> provider;

  /**
   * Stores the references without validation, so a null one fails on the first get.
   */
  public RemoteEntityStoreModule_ProvidesDeleteAccountRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<DeleteAccountRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DeleteAccountRemoteEntityStore get() {
    // A null from the module method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesDeleteAccountRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesDeleteAccountRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<DeleteAccountRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesDeleteAccountRemoteEntityStoreFactory(module, provider);
  }
}
