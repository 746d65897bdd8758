/*
 * Produces a ProductRepository by feeding a ProductRepositoryImpl from its provider into
 * productRepository on the module and checking that the result is not null.
 */
package co.tallato.di.modules;

import co.tallato.data.product.ProductRepositoryImpl;
import co.tallato.domain.repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding ProductRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProductRepositoryFactory implements Factory<ProductRepository> {
  /**
   * Module whose productRepository method chooses the returned object.
   */
  private final RepositoryModule module;

  private final Provider<ProductRepositoryImpl> provider;

  /**
   * Assigns the dependencies only; a null one is first noticed in get().
   */
  public RepositoryModule_ProductRepositoryFactory(RepositoryModule module, Provider<ProductRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ProductRepository get() {
    // A null from productRepository throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.productRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProductRepositoryFactory create(RepositoryModule module, Provider<ProductRepositoryImpl> provider) {
    return new RepositoryModule_ProductRepositoryFactory(module, provider);
  }
}
