/*
 * Supplies a ProductsRemoteEntityStore by passing a ProductsRemoteStoreImpl from the stored
 * provider to the module's productsRemoteEntityStore. The provider's type name differs from the
 * pattern of the other stores, but the flow is the same: store at construction, combine in get().
 */
package co.tallato.di.modules;

import co.tallato.data.product.remote.ProductsRemoteEntityStore;
import co.tallato.data.product.remote.ProductsRemoteStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory implements Factory<ProductsRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  private final Provider<ProductsRemoteStoreImpl> provider;

  public RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory(RemoteEntityStoreModule module,
      Provider<ProductsRemoteStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Every call repeats the provider lookup and the module call, with nothing cached here. A null
   * module result makes checkNotNull throw a NullPointerException instead of being returned.
   */
  @Override
  public ProductsRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.productsRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<ProductsRemoteStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory(module, provider);
  }
}
