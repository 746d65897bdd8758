/*
 * Builds CartItemsRepository values by feeding CartItemsRepositoryImpl instances from the provider
 * into RepositoryModule.providesCartItemsRepository.
 */
package co.tallato.di.modules;

import co.tallato.data.cart.CartItemsRepositoryImpl;
import co.tallato.domain.repository.CartItemsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding CartItemsRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesCartItemsRepositoryFactory implements Factory<CartItemsRepository> {
  private final RepositoryModule module;

  /**
   * Queried on each get, so whether callers share one implementation depends on how this provider
   * is scoped.
   */
  private final Provider<CartItemsRepositoryImpl> provider;

  public RepositoryModule_ProvidesCartItemsRepositoryFactory(RepositoryModule module, Provider<CartItemsRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider call runs before the module call. A null module result stops at checkNotNull with
   * a NullPointerException instead of reaching the caller.
   */
  @Override
  public CartItemsRepository get() {
    return Preconditions.checkNotNull(module.providesCartItemsRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesCartItemsRepositoryFactory create(RepositoryModule module, Provider<CartItemsRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesCartItemsRepositoryFactory(module, provider);
  }
}
