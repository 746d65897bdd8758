/*
 * Supplies TransferPassRepository to the graph by running each TransferPassRepositoryImpl from the
 * provider through RepositoryModule.providesTransferPassRepository, returning only a non-null
 * result.
 */
package co.tallato.di.modules;

import co.tallato.data.ticket_storage.TransferPassRepositoryImpl;
import co.tallato.domain.repository.TransferPassRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding TransferPassRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesTransferPassRepositoryFactory implements Factory<TransferPassRepository> {
  /**
   * Shared across all get calls, so the same module reference receives every implementation this
   * factory obtains.
   */
  private final RepositoryModule module;

  private final Provider<TransferPassRepositoryImpl> provider;

  public RepositoryModule_ProvidesTransferPassRepositoryFactory(RepositoryModule module, Provider<TransferPassRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call runs the provider, then the module, then the null check. A null stops here as
   * NullPointerException, and other exceptions from the provider or module pass straight through.
   */
  @Override
  public TransferPassRepository get() {
    return Preconditions.checkNotNull(module.providesTransferPassRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesTransferPassRepositoryFactory create(RepositoryModule module, Provider<TransferPassRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesTransferPassRepositoryFactory(module, provider);
  }
}
