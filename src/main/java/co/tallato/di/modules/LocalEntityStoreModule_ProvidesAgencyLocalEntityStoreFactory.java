/*
 * Supplies AgencyLocalEntityStore by fetching an AgencyLocalEntityStoreImpl from
 * localEntityStoreProvider and passing it to
 * LocalEntityStoreModule.providesAgencyLocalEntityStore. Consumers of the interface receive the
 * module's result. The factory holds no cached value, so each get call repeats the provider lookup
 * and the module call.
 */
package co.tallato.di.modules;

import co.tallato.data.agency.local.AgencyLocalEntityStore;
import co.tallato.data.agency.local.AgencyLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesAgencyLocalEntityStoreFactory
    implements Factory<AgencyLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<AgencyLocalEntityStoreImpl> localEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesAgencyLocalEntityStoreFactory(
      LocalEntityStoreModule module,
      Provider<AgencyLocalEntityStoreImpl> localEntityStoreProvider) {
    this.module = module;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public AgencyLocalEntityStore get() {
    // The implementation is resolved first. A null result becomes NullPointerException carrying
    // this text instead of being returned.
    return Preconditions.checkNotNull(
        module.providesAgencyLocalEntityStore(localEntityStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesAgencyLocalEntityStoreFactory create(
      LocalEntityStoreModule module,
      Provider<AgencyLocalEntityStoreImpl> localEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesAgencyLocalEntityStoreFactory(
        module, localEntityStoreProvider);
  }
}
