/*
 * Creates the NativeAppSupportLocalEntityStore binding by taking a
 * NativeAppSupportLocalEntityStoreImpl from the provider and passing it to the module's provides
 * method. Because the factory caches nothing, any single shared instance must come from the
 * provider or the module method.
 */
package co.tallato.di.modules;

import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStore;
import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding NativeAppSupportLocalEntityStore through the module's provides method,
 * fed by the implementation's provider.
 */
public final class LocalEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory implements Factory<NativeAppSupportLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<NativeAppSupportLocalEntityStoreImpl> provider;

  /**
   * The arguments are not checked, so a null module or provider surfaces as a NullPointerException
   * inside get.
   */
  public LocalEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<NativeAppSupportLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NativeAppSupportLocalEntityStore get() {
    // A null return from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesNativeAppSupportLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<NativeAppSupportLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory(module, provider);
  }
}
