/*
 * Supplies a new PassesLocalEntityStoreImpl on each get() call. The store needs no dependencies,
 * so one shared factory instance serves all callers.
 */
package co.tallato.data.passes.local;

import dagger.internal.Factory;

public final class PassesLocalEntityStoreImpl_Factory implements Factory<PassesLocalEntityStoreImpl> {
  private static final PassesLocalEntityStoreImpl_Factory INSTANCE = new PassesLocalEntityStoreImpl_Factory();

  @Override
  public PassesLocalEntityStoreImpl get() {
    return new PassesLocalEntityStoreImpl();
  }

  public static PassesLocalEntityStoreImpl_Factory create() {
    // Returns the same INSTANCE on every call.
    return INSTANCE;
  }
}
