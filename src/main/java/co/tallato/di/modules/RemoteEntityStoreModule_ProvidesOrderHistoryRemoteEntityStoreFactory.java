/*
 * Binds OrderHistoryRemoteEntityStore by calling the module's
 * providesOrderHistoryRemoteEntityStore with an OrderHistoryRemoteEntityStoreImpl obtained from
 * the provider, then checking that the returned store is not null.
 */
package co.tallato.di.modules;

import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStore;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding OrderHistoryRemoteEntityStore through the module's provides method, fed
 * by the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory implements Factory<OrderHistoryRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  private final Provider<OrderHistoryRemoteEntityStoreImpl> provider;

  /**
   * Only saves the arguments; neither is called or validated when the factory is constructed.
   */
  public RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<OrderHistoryRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call runs the provider, then the module, then the null check, and returns the module's
   * value itself.
   */
  @Override
  public OrderHistoryRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesOrderHistoryRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same result as calling the constructor with these arguments, with no extra
   * validation.
   */
  public static RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<OrderHistoryRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory(module, provider);
  }
}
