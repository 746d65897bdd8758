/*
 * Supplies CreditPassLocalEntityStoreImpl instances through one shared factory; the store takes no
 * dependencies, so create always returns the same static INSTANCE.
 */
package co.tallato.data.credit_pass.local;

import dagger.internal.Factory;

public final class CreditPassLocalEntityStoreImpl_Factory
    implements Factory<CreditPassLocalEntityStoreImpl> {
  private static final CreditPassLocalEntityStoreImpl_Factory INSTANCE =
      new CreditPassLocalEntityStoreImpl_Factory();

  public static CreditPassLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }

  @Override
  public CreditPassLocalEntityStoreImpl get() {
    // Builds a fresh store on each call; nothing is cached here.
    return new CreditPassLocalEntityStoreImpl();
  }
}
