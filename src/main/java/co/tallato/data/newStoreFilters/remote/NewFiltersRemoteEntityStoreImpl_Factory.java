/*
 * Dagger factory that builds a NewFiltersRemoteEntityStoreImpl from the Application, the Rx
 * Overture API and the coroutine Overture API. Each get() pulls a value from all three providers
 * and passes them in that order, so a new store is made per call, while create() only stores the
 * providers.
 */
package co.tallato.data.newStoreFilters.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewFiltersRemoteEntityStoreImpl_Factory implements Factory<NewFiltersRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> restApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineApiProvider;

  public NewFiltersRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> restApiProvider,
      Provider<CoroutineOvertureApi> coroutineApiProvider) {
    this.applicationProvider = applicationProvider;
    this.restApiProvider = restApiProvider;
    this.coroutineApiProvider = coroutineApiProvider;
  }

  @Override
  public NewFiltersRemoteEntityStoreImpl get() {
    // Provider order here must match the store constructor: application, REST API, coroutine API.
    return new NewFiltersRemoteEntityStoreImpl(
        applicationProvider.get(), restApiProvider.get(), coroutineApiProvider.get());
  }

  public static NewFiltersRemoteEntityStoreImpl_Factory create(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> restApiProvider,
      Provider<CoroutineOvertureApi> coroutineApiProvider) {
    return new NewFiltersRemoteEntityStoreImpl_Factory(applicationProvider, restApiProvider, coroutineApiProvider);
  }
}
