/*
 * Supplies ProductsLocalEntityStore by fetching a ProductsLocalStoreImpl from
 * localEntityStoreProvider and handing it to LocalEntityStoreModule.productsLocalEntityStore.
 * Requests for the interface type are answered with the module's return value, and no value is
 * cached here, so each get call goes back through the provider and the module.
 */
package co.tallato.di.modules;

import co.tallato.data.product.local.ProductsLocalEntityStore;
import co.tallato.data.product.local.ProductsLocalStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProductsLocalEntityStoreFactory
    implements Factory<ProductsLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<ProductsLocalStoreImpl> localEntityStoreProvider;

  public LocalEntityStoreModule_ProductsLocalEntityStoreFactory(
      LocalEntityStoreModule module,
      Provider<ProductsLocalStoreImpl> localEntityStoreProvider) {
    this.module = module;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public ProductsLocalEntityStore get() {
    // A null return from the module method fails fast with NullPointerException carrying this
    // text.
    return Preconditions.checkNotNull(
        module.productsLocalEntityStore(localEntityStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProductsLocalEntityStoreFactory create(
      LocalEntityStoreModule module,
      Provider<ProductsLocalStoreImpl> localEntityStoreProvider) {
    return new LocalEntityStoreModule_ProductsLocalEntityStoreFactory(
        module, localEntityStoreProvider);
  }
}
