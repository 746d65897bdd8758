/*
 * Supplies a NativeAppSupportRemoteEntityStore by passing a NativeAppSupportRemoteEntityStoreImpl
 * from its provider into providesNativeAppSupportLocalEntityStore, then guarding the returned
 * value against null.
 */
package co.tallato.di.modules;

import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStore;
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding NativeAppSupportRemoteEntityStore through the module's provides method,
 * fed by the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory implements Factory<NativeAppSupportRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Provider of the implementation handed to the module; it is not called until get() runs.
   */
  private final Provider<NativeAppSupportRemoteEntityStoreImpl> provider;

  public RemoteEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory(RemoteEntityStoreModule module, Provider<NativeAppSupportRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NativeAppSupportRemoteEntityStore get() {
    // The provider is asked before the module. An exception from either call propagates out of
    // get() unchanged, and a null result becomes a NullPointerException.
    return Preconditions.checkNotNull(module.providesNativeAppSupportLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory create(RemoteEntityStoreModule module, Provider<NativeAppSupportRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory(module, provider);
  }
}
