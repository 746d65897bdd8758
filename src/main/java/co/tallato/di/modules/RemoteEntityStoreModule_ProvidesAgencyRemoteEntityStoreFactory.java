/*
 * Supplies an AgencyRemoteEntityStore by passing an AgencyRemoteEntityStoreImpl from the stored
 * provider to the module's providesAgencyRemoteEntityStore. create() and the constructor only
 * record the module and provider; all the work happens in get().
 */
package co.tallato.di.modules;

import co.tallato.data.agency.remote.AgencyRemoteEntityStore;
import co.tallato.data.agency.remote.AgencyRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_ProvidesAgencyRemoteEntityStoreFactory implements Factory<AgencyRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  private final Provider<AgencyRemoteEntityStoreImpl> provider;

  public RemoteEntityStoreModule_ProvidesAgencyRemoteEntityStoreFactory(
      RemoteEntityStoreModule module, Provider<AgencyRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Nothing is cached: each call fetches from the provider and asks the module again. A null
   * return from the module makes checkNotNull throw a NullPointerException carrying the message
   * below.
   */
  @Override
  public AgencyRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesAgencyRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesAgencyRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<AgencyRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesAgencyRemoteEntityStoreFactory(module, provider);
  }
}
