/*
 * Supplies ResendReceiptLocalEntityStoreImpl instances to Dagger; with no constructor arguments
 * the factory is stateless, so create() reuses one static instance while get() still builds a new
 * store.
 */
package co.tallato.data.resend_receipt.local;

import dagger.internal.Factory;

public final class ResendReceiptLocalEntityStoreImpl_Factory implements Factory<ResendReceiptLocalEntityStoreImpl> {
  private static final ResendReceiptLocalEntityStoreImpl_Factory INSTANCE = new ResendReceiptLocalEntityStoreImpl_Factory();

  @Override
  public ResendReceiptLocalEntityStoreImpl get() {
    return new ResendReceiptLocalEntityStoreImpl();
  }

  public static ResendReceiptLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
