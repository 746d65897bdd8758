/*
 * Hands out a new PaymentsLocalEntityStoreImpl on each get() call. With no dependencies to hold,
 * the factory itself is a single shared INSTANCE returned by create().
 */
package co.tallato.data.payments.local;

import dagger.internal.Factory;

public final class PaymentsLocalEntityStoreImpl_Factory implements Factory<PaymentsLocalEntityStoreImpl> {
  private static final PaymentsLocalEntityStoreImpl_Factory INSTANCE = new PaymentsLocalEntityStoreImpl_Factory();

  @Override
  public PaymentsLocalEntityStoreImpl get() {
    return new PaymentsLocalEntityStoreImpl();
  }

  public static PaymentsLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
