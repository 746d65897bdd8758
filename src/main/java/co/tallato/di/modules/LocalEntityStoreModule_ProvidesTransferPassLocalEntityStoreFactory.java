/*
 * Supplies a TransferPassLocalEntityStore by handing a TransferPassLocalEntityStoreImpl to the
 * module's providesTransferPassLocalEntityStore. The module and the implementation provider are
 * fixed at construction, through the constructor or create(), and get() combines them on demand.
 */
package co.tallato.di.modules;

import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStore;
import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesTransferPassLocalEntityStoreFactory implements Factory<TransferPassLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<TransferPassLocalEntityStoreImpl> provider;

  public LocalEntityStoreModule_ProvidesTransferPassLocalEntityStoreFactory(
      LocalEntityStoreModule module, Provider<TransferPassLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * No result is kept between calls, so each get() asks the provider and the module anew. If the
   * module returns null, checkNotNull throws a NullPointerException with the message below instead
   * of passing the null on.
   */
  @Override
  public TransferPassLocalEntityStore get() {
    return Preconditions.checkNotNull(module.providesTransferPassLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesTransferPassLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<TransferPassLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesTransferPassLocalEntityStoreFactory(module, provider);
  }
}
