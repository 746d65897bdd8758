/*
 * Dagger factory that keeps one shared instance of itself; each get call builds a fresh
 * BmErrorHandler with no dependencies.
 */
package co.tallato.domain.model.common;

import dagger.internal.Factory;

public final class BmErrorHandler_Factory implements Factory<BmErrorHandler> {
  private static final BmErrorHandler_Factory INSTANCE = new BmErrorHandler_Factory();

  public static BmErrorHandler_Factory create() {
    return INSTANCE;
  }

  @Override
  public BmErrorHandler get() {
    return new BmErrorHandler();
  }
}
