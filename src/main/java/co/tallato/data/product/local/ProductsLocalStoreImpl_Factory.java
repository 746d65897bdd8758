/*
 * Returns a new ProductsLocalStoreImpl on every get(). Because the store has no dependencies, the
 * factory is one shared INSTANCE that create() returns.
 */
package co.tallato.data.product.local;

import dagger.internal.Factory;

public final class ProductsLocalStoreImpl_Factory implements Factory<ProductsLocalStoreImpl> {
  private static final ProductsLocalStoreImpl_Factory INSTANCE = new ProductsLocalStoreImpl_Factory();

  @Override
  public ProductsLocalStoreImpl get() {
    return new ProductsLocalStoreImpl();
  }

  public static ProductsLocalStoreImpl_Factory create() {
    return INSTANCE;
  }
}
