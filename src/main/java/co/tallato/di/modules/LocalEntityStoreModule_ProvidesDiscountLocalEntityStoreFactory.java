/*
 * Provides the DiscountLocalEntityStore binding in three steps: the provider supplies a
 * DiscountLocalEntityStoreImpl, the module's providesDiscountLocalEntityStore receives it, and its
 * return value is checked for null. No state beyond the two final references is kept, so each get
 * repeats the whole path.
 */
package co.tallato.di.modules;

import co.tallato.data.discount.local.DiscountLocalEntityStore;
import co.tallato.data.discount.local.DiscountLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding DiscountLocalEntityStore through the module's provides method, fed by the
 * implementation's provider.
 */
public final class LocalEntityStoreModule_ProvidesDiscountLocalEntityStoreFactory implements Factory<DiscountLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<DiscountLocalEntityStoreImpl> provider;

  /**
   * Stores the arguments as given, without validation.
   */
  public LocalEntityStoreModule_ProvidesDiscountLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<DiscountLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DiscountLocalEntityStore get() {
    // A null module result throws NullPointerException carrying this message rather than reaching
    // the injection site.
    return Preconditions.checkNotNull(module.providesDiscountLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesDiscountLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<DiscountLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesDiscountLocalEntityStoreFactory(module, provider);
  }
}
