/*
 * Supplies OrderHistoryLocalEntityStoreImpl instances to Dagger; the store takes no constructor
 * arguments, so the factory holds no state and create() hands back one shared instance.
 */
package co.tallato.data.purchase_history.local;

import dagger.internal.Factory;

public final class OrderHistoryLocalEntityStoreImpl_Factory implements Factory<OrderHistoryLocalEntityStoreImpl> {
  private static final OrderHistoryLocalEntityStoreImpl_Factory INSTANCE = new OrderHistoryLocalEntityStoreImpl_Factory();

  @Override
  public OrderHistoryLocalEntityStoreImpl get() {
    return new OrderHistoryLocalEntityStoreImpl();
  }

  public static OrderHistoryLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
