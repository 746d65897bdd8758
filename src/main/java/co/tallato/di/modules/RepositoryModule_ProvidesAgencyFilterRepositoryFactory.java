/*
 * Supplies AgencyRepository through the module's providesAgencyFilterRepository, which is given an
 * AgencyRepositoryImpl from the provider whenever this factory's get() runs.
 */
package co.tallato.di.modules;

import co.tallato.data.agency.AgencyRepositoryImpl;
import co.tallato.domain.repository.AgencyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding AgencyRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesAgencyFilterRepositoryFactory implements Factory<AgencyRepository> {
  private final RepositoryModule module;

  private final Provider<AgencyRepositoryImpl> provider;

  /**
   * Stores the arguments as they are, without null checks.
   */
  public RepositoryModule_ProvidesAgencyFilterRepositoryFactory(RepositoryModule module, Provider<AgencyRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AgencyRepository get() {
    // A null return from providesAgencyFilterRepository leads to a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(module.providesAgencyFilterRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory with the given module and provider, equivalent to calling the
   * constructor.
   */
  public static RepositoryModule_ProvidesAgencyFilterRepositoryFactory create(RepositoryModule module, Provider<AgencyRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesAgencyFilterRepositoryFactory(module, provider);
  }
}
