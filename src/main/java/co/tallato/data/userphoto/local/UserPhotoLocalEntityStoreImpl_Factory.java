/*
 * Supplies UserPhotoLocalEntityStoreImpl instances to Dagger, needing only the Application from
 * one provider.
 */
package co.tallato.data.userphoto.local;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPhotoLocalEntityStoreImpl_Factory implements Factory<UserPhotoLocalEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  public UserPhotoLocalEntityStoreImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserPhotoLocalEntityStoreImpl get() {
    // The Application is fetched on each call and a fresh store is built each time; the factory
    // caches nothing.
    return new UserPhotoLocalEntityStoreImpl(applicationProvider.get());
  }

  public static UserPhotoLocalEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider) {
    return new UserPhotoLocalEntityStoreImpl_Factory(applicationProvider);
  }
}
