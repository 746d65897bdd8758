/*
 * Provides FareCappingLocalEntityStore by pulling a FareCappingLocalEntityStoreImpl from
 * fareCappingLocalEntityStoreImplProvider and passing it to
 * LocalEntityStoreModule.provideFareCappingLocalEntityStore. Requests for the interface receive
 * the module's return value. Because nothing is stored between calls, each get call repeats the
 * provider lookup and the module call.
 */
package co.tallato.di.modules;

import co.tallato.data.fare_capping.local.FareCappingLocalEntityStore;
import co.tallato.data.fare_capping.local.FareCappingLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvideFareCappingLocalEntityStoreFactory
    implements Factory<FareCappingLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<FareCappingLocalEntityStoreImpl>
      fareCappingLocalEntityStoreImplProvider;

  public LocalEntityStoreModule_ProvideFareCappingLocalEntityStoreFactory(
      LocalEntityStoreModule module,
      Provider<FareCappingLocalEntityStoreImpl>
          fareCappingLocalEntityStoreImplProvider) {
    this.module = module;
    this.fareCappingLocalEntityStoreImplProvider = fareCappingLocalEntityStoreImplProvider;
  }

  @Override
  public FareCappingLocalEntityStore get() {
    // The implementation is obtained before the module runs. A null result is rejected with
    // NullPointerException and the quoted message.
    return Preconditions.checkNotNull(
        module.provideFareCappingLocalEntityStore(
            fareCappingLocalEntityStoreImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvideFareCappingLocalEntityStoreFactory
  create(
          LocalEntityStoreModule module,
          Provider<FareCappingLocalEntityStoreImpl>
                  fareCappingLocalEntityStoreProvider) {
    // The static create route only forwards its arguments to the constructor, with the provider
    // argument landing in fareCappingLocalEntityStoreImplProvider.
    return
        new LocalEntityStoreModule_ProvideFareCappingLocalEntityStoreFactory(
            module, fareCappingLocalEntityStoreProvider);
  }
}
