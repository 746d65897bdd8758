/*
 * Supplies a PassesLocalEntityStore through the module method providesPassLocalEntityStore, which
 * receives a PassesLocalEntityStoreImpl fetched from the provider on every get call. The factory
 * stores only its two final references and never a result.
 */
package co.tallato.di.modules;

import co.tallato.data.passes.local.PassesLocalEntityStore;
import co.tallato.data.passes.local.PassesLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding PassesLocalEntityStore through the module's provides method, fed by the
 * implementation's provider.
 */
public final class LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory implements Factory<PassesLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<PassesLocalEntityStoreImpl> provider;

  public LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<PassesLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PassesLocalEntityStore get() {
    // If the module method yields null, checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.providesPassLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor with the same module and provider.
   */
  public static LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<PassesLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory(module, provider);
  }
}
