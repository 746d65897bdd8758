/*
 * Delivers a FareMediumLocalEntityStore by feeding the provider's FareMediumLocalEntityStoreImpl
 * into the module's provides method. The factory stores only the module and the provider, so each
 * get call asks the provider anew and calls the module anew.
 */
package co.tallato.di.modules;

import co.tallato.data.fare_medium.local.FareMediumLocalEntityStore;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding FareMediumLocalEntityStore through the module's provides method, fed by
 * the implementation's provider.
 */
public final class LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory implements Factory<FareMediumLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<FareMediumLocalEntityStoreImpl> provider;

  public LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<FareMediumLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FareMediumLocalEntityStore get() {
    // If providesFareMediumLocalEntityStore returns null, checkNotNull throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.providesFareMediumLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory from the same module and provider.
   */
  public static LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<FareMediumLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory(module, provider);
  }
}
