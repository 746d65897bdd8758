/*
 * Supplies FareMediumLocalEntityStoreImpl objects for Dagger from an Application provider. create
 * wraps that provider in a new factory, and each get call reads the application and constructs a
 * new store, so the factory itself keeps no store between calls.
 */
package co.tallato.data.fare_medium.local;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FareMediumLocalEntityStoreImpl_Factory implements Factory<FareMediumLocalEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  public FareMediumLocalEntityStoreImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FareMediumLocalEntityStoreImpl get() {
    return new FareMediumLocalEntityStoreImpl(applicationProvider.get());
  }

  public static FareMediumLocalEntityStoreImpl_Factory create(Provider<Application> applicationProvider) {
    return new FareMediumLocalEntityStoreImpl_Factory(applicationProvider);
  }
}
