/*
 * Supplies ResendReceiptRemoteEntityStore by feeding a ResendReceiptRemoteRemoteEntityStoreImpl
 * from its provider into the module's providesResendReceiptRemoteEntityStore. The result is
 * returned once it is known to be non-null.
 */
package co.tallato.di.modules;

import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteEntityStore;
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding ResendReceiptRemoteEntityStore through the module's provides method, fed
 * by the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesResendReceiptRemoteEntityStoreFactory implements Factory<ResendReceiptRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Typed on ResendReceiptRemoteRemoteEntityStoreImpl, so the provider wired in must produce that
   * exact class, not just any ResendReceiptRemoteEntityStore.
   */
  private final Provider<ResendReceiptRemoteRemoteEntityStoreImpl> provider;

  public RemoteEntityStoreModule_ProvidesResendReceiptRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<ResendReceiptRemoteRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Builds the value at call time and raises NullPointerException when the module method yields
   * null.
   */
  @Override
  public ResendReceiptRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesResendReceiptRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesResendReceiptRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<ResendReceiptRemoteRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesResendReceiptRemoteEntityStoreFactory(module, provider);
  }
}
