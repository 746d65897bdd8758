/*
 * Builds FareMediumRemoteEntityStoreImpl objects for Dagger from four providers: the Application,
 * the OvertureRestApi and CoroutineOvertureApi clients, and SharedPreferences. The constructor and
 * create only store the providers. Each get call reads all four in that order and passes them to
 * the store constructor, producing a new store every time.
 */
package co.tallato.data.fare_medium.remote;

import android.app.Application;
import android.content.SharedPreferences;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FareMediumRemoteEntityStoreImpl_Factory implements Factory<FareMediumRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  /**
   * Unlike the fare capping remote store factory, this one also supplies SharedPreferences, read
   * fresh from its provider on each get call.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FareMediumRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FareMediumRemoteEntityStoreImpl get() {
    // The four providers have distinct types, so any reordering against the constructor signature
    // is caught at compile time rather than at runtime.
    return new FareMediumRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get(), sharedPreferencesProvider.get());
  }

  public static FareMediumRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FareMediumRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider, sharedPreferencesProvider);
  }
}
