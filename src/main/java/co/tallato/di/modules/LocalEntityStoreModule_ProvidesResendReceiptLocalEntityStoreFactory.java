/*
 * Gives out a ResendReceiptLocalEntityStore by feeding a ResendReceiptLocalEntityStoreImpl from
 * the provider into the module's providesResendReceiptLocalEntityStore. Every get call repeats the
 * lookup and the module call, since no value is cached in this class.
 */
package co.tallato.di.modules;

import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStore;
import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding ResendReceiptLocalEntityStore through the module's provides method, fed
 * by the implementation's provider.
 */
public final class LocalEntityStoreModule_ProvidesResendReceiptLocalEntityStoreFactory implements Factory<ResendReceiptLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<ResendReceiptLocalEntityStoreImpl> provider;

  /**
   * Arguments are stored unchecked, so a null one shows up as a NullPointerException on the first
   * get.
   */
  public LocalEntityStoreModule_ProvidesResendReceiptLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<ResendReceiptLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ResendReceiptLocalEntityStore get() {
    // A null from the module method is rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(module.providesResendReceiptLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesResendReceiptLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<ResendReceiptLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesResendReceiptLocalEntityStoreFactory(module, provider);
  }
}
