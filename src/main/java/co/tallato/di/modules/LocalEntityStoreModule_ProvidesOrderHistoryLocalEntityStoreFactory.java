/*
 * Obtains an OrderHistoryLocalEntityStore by passing the provider's
 * OrderHistoryLocalEntityStoreImpl to the module's providesOrderHistoryLocalEntityStore. The class
 * keeps no instance between calls, so how often a new store appears depends on the provider and on
 * the module method.
 */
package co.tallato.di.modules;

import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStore;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding OrderHistoryLocalEntityStore through the module's provides method, fed by
 * the implementation's provider.
 */
public final class LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory implements Factory<OrderHistoryLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<OrderHistoryLocalEntityStoreImpl> provider;

  public LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<OrderHistoryLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OrderHistoryLocalEntityStore get() {
    // A null result is never returned, because checkNotNull throws NullPointerException with this
    // message instead.
    return Preconditions.checkNotNull(module.providesOrderHistoryLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method equivalent to the constructor, with the same argument order.
   */
  public static LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<OrderHistoryLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory(module, provider);
  }
}
