/*
 * Yields a DeleteAccountLocalEntityStore by taking an implementation instance from the provider
 * and giving it to LocalEntityStoreModule.providesDeleteAccountLocalEntityStore. Both fields are
 * final and set once, and get keeps no cached result, so every call re-enters the provider and the
 * module.
 */
package co.tallato.di.modules;

import co.tallato.data.delete_account.local.DeleteAccountLocalEntityStore;
import co.tallato.data.delete_account.local.DeleteAccountLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding DeleteAccountLocalEntityStore through the module's provides method, fed
 * by the implementation's provider.
 */
public final class LocalEntityStoreModule_ProvidesDeleteAccountLocalEntityStoreFactory implements Factory<DeleteAccountLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<DeleteAccountLocalEntityStoreImpl> provider;

  public LocalEntityStoreModule_ProvidesDeleteAccountLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<DeleteAccountLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DeleteAccountLocalEntityStore get() {
    // provider.get runs before the module method because it supplies the argument. A null from the
    // module becomes a NullPointerException here.
    return Preconditions.checkNotNull(module.providesDeleteAccountLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling new with the same arguments.
   */
  public static LocalEntityStoreModule_ProvidesDeleteAccountLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<DeleteAccountLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesDeleteAccountLocalEntityStoreFactory(module, provider);
  }
}
