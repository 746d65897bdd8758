/*
 * Produces a GTFSLocalEntityStore by passing a GTFSLocalEntityStoreImpl from the provider to the
 * module method providesGTFSLocalEntityStoreImpl. No result is stored, so every get call runs the
 * provider and the module method again.
 */
package co.tallato.di.modules;

import co.tallato.data.schedules.local.GTFSLocalEntityStore;
import co.tallato.data.schedules.local.GTFSLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding GTFSLocalEntityStore through the module's provides method, fed by the
 * implementation's provider.
 */
public final class LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory implements Factory<GTFSLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<GTFSLocalEntityStoreImpl> provider;

  public LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory(LocalEntityStoreModule module, Provider<GTFSLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GTFSLocalEntityStore get() {
    // The module's return value must be non-null, otherwise checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesGTFSLocalEntityStoreImpl(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Shorthand for the constructor with identical arguments.
   */
  public static LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory create(LocalEntityStoreModule module, Provider<GTFSLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory(module, provider);
  }
}
