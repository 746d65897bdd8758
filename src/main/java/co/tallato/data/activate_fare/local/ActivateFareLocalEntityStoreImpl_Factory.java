/*
 * Supplies ActivateFareLocalEntityStoreImpl objects, which need no dependencies. create() always
 * returns the one shared factory held in INSTANCE, while get() constructs a new store on every
 * call.
 */
package co.tallato.data.activate_fare.local;

import dagger.internal.Factory;

public final class ActivateFareLocalEntityStoreImpl_Factory implements Factory<ActivateFareLocalEntityStoreImpl> {
  private static final ActivateFareLocalEntityStoreImpl_Factory INSTANCE = new ActivateFareLocalEntityStoreImpl_Factory();

  @Override
  public ActivateFareLocalEntityStoreImpl get() {
    return new ActivateFareLocalEntityStoreImpl();
  }

  public static ActivateFareLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
