/*
 * Supplies UserPhotoRemoteEntityStoreImpl instances to Dagger from providers of the Application,
 * the OvertureRestApi and the CoroutineOvertureApi. The constructor and create only store the
 * providers; nothing is resolved until get.
 */
package co.tallato.data.userphoto.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPhotoRemoteEntityStoreImpl_Factory implements Factory<UserPhotoRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public UserPhotoRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public UserPhotoRemoteEntityStoreImpl get() {
    // Resolves the three providers in the store's constructor order and returns a new store on
    // every call, so callers needing one shared store rely on outer scoping.
    return new UserPhotoRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  /**
   * Returns a new factory wrapping the given providers, with the same result as the public
   * constructor.
   */
  public static UserPhotoRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new UserPhotoRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
