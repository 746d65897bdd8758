/*
 * Supplies a DiscountRemoteEntityStore on request. It takes a DiscountRemoteEntityStoreImpl from
 * its provider and hands it to the module's providesDiscountsRemoteEntityStore, so the interface
 * is bound to whatever that method returns.
 */
package co.tallato.di.modules;

import co.tallato.data.discount.remote.DiscountRemoteEntityStore;
import co.tallato.data.discount.remote.DiscountRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding DiscountRemoteEntityStore through the module's provides method, fed by
 * the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesDiscountsRemoteEntityStoreFactory implements Factory<DiscountRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Source of the implementation passed to the module. It is queried again on every get() call,
   * because this class keeps no instance between calls.
   */
  private final Provider<DiscountRemoteEntityStoreImpl> provider;

  public RemoteEntityStoreModule_ProvidesDiscountsRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<DiscountRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Throws NullPointerException with the fixed message if the module method returns null, so
   * callers never receive null.
   */
  @Override
  public DiscountRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesDiscountsRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesDiscountsRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<DiscountRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesDiscountsRemoteEntityStoreFactory(module, provider);
  }
}
