/*
 * Provides SubscriptionsRemoteEntityStore by passing a SubscriptionsRemoteEntityStoreImpl from the
 * provider into the module's providesSubscriptionsRemoteEntityStore and null-checking the value
 * before returning it.
 */
package co.tallato.di.modules;

import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStore;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding SubscriptionsRemoteEntityStore through the module's provides method, fed
 * by the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory implements Factory<SubscriptionsRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  private final Provider<SubscriptionsRemoteEntityStoreImpl> provider;

  /**
   * No validation happens here. The factory works only once both fields are non-null, and a null
   * one surfaces at the first get().
   */
  public RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<SubscriptionsRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SubscriptionsRemoteEntityStore get() {
    // Every call reaches both the provider and the module, and any exception either one throws
    // passes through; a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.providesSubscriptionsRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<SubscriptionsRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory(module, provider);
  }
}
