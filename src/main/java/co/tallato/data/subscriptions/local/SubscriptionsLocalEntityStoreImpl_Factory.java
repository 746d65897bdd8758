/*
 * Supplies SubscriptionsLocalEntityStoreImpl objects via a factory that needs no dependencies.
 * Because it has no state, a single static instance is handed out by create(), and get()
 * constructs a fresh store each time.
 */
package co.tallato.data.subscriptions.local;

import dagger.internal.Factory;

public final class SubscriptionsLocalEntityStoreImpl_Factory implements Factory<SubscriptionsLocalEntityStoreImpl> {
  private static final SubscriptionsLocalEntityStoreImpl_Factory subscriptionsLocalEntityStoreInstance = new SubscriptionsLocalEntityStoreImpl_Factory();

  public static SubscriptionsLocalEntityStoreImpl_Factory create() {
    return subscriptionsLocalEntityStoreInstance;
  }

  @Override
  public SubscriptionsLocalEntityStoreImpl get() {
    return new SubscriptionsLocalEntityStoreImpl();
  }
}
