/*
 * Builds GTFSLocalEntityStoreImpl objects for Dagger. This store needs a Context, so the factory
 * holds a Context provider, and create() makes a new factory each time rather than returning a
 * shared one.
 */
package co.tallato.data.schedules.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GTFSLocalEntityStoreImpl_Factory implements Factory<GTFSLocalEntityStoreImpl> {
  private final Provider<Context> contextProvider;

  public GTFSLocalEntityStoreImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GTFSLocalEntityStoreImpl get() {
    return new GTFSLocalEntityStoreImpl(contextProvider.get());
  }

  public static GTFSLocalEntityStoreImpl_Factory create(Provider<Context> contextProvider) {
    return new GTFSLocalEntityStoreImpl_Factory(contextProvider);
  }
}
