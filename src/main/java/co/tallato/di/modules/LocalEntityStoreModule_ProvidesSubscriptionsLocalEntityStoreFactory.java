/*
 * Supplies a SubscriptionsLocalEntityStore by giving the provider's
 * SubscriptionsLocalEntityStoreImpl to the module's providesSubscriptionsLocalEntityStore and
 * checking the result for null. Nothing is cached, so reuse of a store across calls can come only
 * from the provider or the module method.
 */
package co.tallato.di.modules;

import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStore;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding SubscriptionsLocalEntityStore through the module's provides method, fed
 * by the implementation's provider.
 */
public final class LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory implements Factory<SubscriptionsLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<SubscriptionsLocalEntityStoreImpl> provider;

  /**
   * Stores both references as given, so a null one is caught only implicitly when get runs.
   */
  public LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<SubscriptionsLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SubscriptionsLocalEntityStore get() {
    // A null return becomes a NullPointerException with this message instead of an injected null.
    return Preconditions.checkNotNull(module.providesSubscriptionsLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<SubscriptionsLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory(module, provider);
  }
}
