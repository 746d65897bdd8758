/*
 * Stateless factory for NativeAppSupportLocalEntityStoreImpl. create() always returns the same
 * factory, and get() constructs a new store each time it is called.
 */
package co.tallato.data.native_app_support.local;

import dagger.internal.Factory;

public final class NativeAppSupportLocalEntityStoreImpl_Factory implements Factory<NativeAppSupportLocalEntityStoreImpl> {
  /**
   * A single static instance suffices because the factory has no state to vary.
   */
  private static final NativeAppSupportLocalEntityStoreImpl_Factory INSTANCE = new NativeAppSupportLocalEntityStoreImpl_Factory();

  @Override
  public NativeAppSupportLocalEntityStoreImpl get() {
    return new NativeAppSupportLocalEntityStoreImpl();
  }

  public static NativeAppSupportLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
