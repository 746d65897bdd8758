/*
 * Supplies new DiscountLocalEntityStoreImpl objects; with no dependencies to hold, one static
 * INSTANCE factory is shared and returned by create.
 */
package co.tallato.data.discount.local;

import dagger.internal.Factory;

public final class DiscountLocalEntityStoreImpl_Factory
    implements Factory<DiscountLocalEntityStoreImpl> {
  private static final DiscountLocalEntityStoreImpl_Factory INSTANCE =
      new DiscountLocalEntityStoreImpl_Factory();

  public static DiscountLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }

  @Override
  public DiscountLocalEntityStoreImpl get() {
    return new DiscountLocalEntityStoreImpl();
  }
}
