/*
 * Returns CartItemsRemoteEntityStoreImpl objects with no dependencies. create always gives back
 * the same static factory, and get constructs a fresh store per call.
 */
package co.tallato.data.cart.remote;

import dagger.internal.Factory;

public final class CartItemsRemoteEntityStoreImpl_Factory implements Factory<CartItemsRemoteEntityStoreImpl> {
  private static final CartItemsRemoteEntityStoreImpl_Factory INSTANCE = new CartItemsRemoteEntityStoreImpl_Factory();

  public static CartItemsRemoteEntityStoreImpl_Factory create() {
    return INSTANCE;
  }

  @Override
  public CartItemsRemoteEntityStoreImpl get() {
    return new CartItemsRemoteEntityStoreImpl();
  }
}
