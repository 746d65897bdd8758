/*
 * Supplies FareCappingLocalEntityStoreImpl objects, which need no dependencies. create always
 * returns the single static INSTANCE factory, yet each get call still constructs a new store.
 */
package co.tallato.data.fare_capping.local;

import dagger.internal.Factory;

public final class FareCappingLocalEntityStoreImpl_Factory implements Factory<FareCappingLocalEntityStoreImpl> {
  private static final FareCappingLocalEntityStoreImpl_Factory INSTANCE = new FareCappingLocalEntityStoreImpl_Factory();

  @Override
  public FareCappingLocalEntityStoreImpl get() {
    return new FareCappingLocalEntityStoreImpl();
  }

  public static FareCappingLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
