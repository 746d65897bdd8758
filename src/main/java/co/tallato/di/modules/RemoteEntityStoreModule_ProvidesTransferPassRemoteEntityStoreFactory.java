/*
 * Builds TransferPassRemoteEntityStore on request. A TransferPassRemoteEntityStoreImpl from the
 * provider goes into providesTransferPassRemoteEntityStore, and the non-null result is returned.
 */
package co.tallato.di.modules;

import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStore;
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding TransferPassRemoteEntityStore through the module's provides method, fed
 * by the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesTransferPassRemoteEntityStoreFactory implements Factory<TransferPassRemoteEntityStore> {
  /**
   * Shared module instance; its provides method runs once per get().
   */
  private final RemoteEntityStoreModule module;

  /**
   * Supplies the implementation argument for each get(), subject to how the provider itself is
   * bound.
   */
  private final Provider<TransferPassRemoteEntityStoreImpl> provider;

  public RemoteEntityStoreModule_ProvidesTransferPassRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<TransferPassRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Fails with NullPointerException and the quoted message if the module returns null.
   */
  @Override
  public TransferPassRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesTransferPassRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alias for the constructor that returns a new factory each time.
   */
  public static RemoteEntityStoreModule_ProvidesTransferPassRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<TransferPassRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesTransferPassRemoteEntityStoreFactory(module, provider);
  }
}
