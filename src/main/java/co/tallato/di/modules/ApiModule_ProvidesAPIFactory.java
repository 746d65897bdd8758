/*
 * Supplies the API network interface to dependency injection by pulling a Retrofit instance from
 * the injected provider and passing it to ApiModule.providesAPI. Each get call repeats both steps,
 * since this class stores no result between calls.
 */
package co.tallato.di.modules;

import co.tallato.sdk.network_impl.API;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesAPIFactory implements Factory<API> {
  private final ApiModule apiModule;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesAPIFactory(
      ApiModule apiModule, Provider<Retrofit> retrofitProvider) {
    this.apiModule = apiModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public API get() {
    // A null return from the module method is turned into a NullPointerException with this
    // message, so consumers never receive a null API.
    return Preconditions.checkNotNull(
        apiModule.providesAPI(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidesAPIFactory create(
      ApiModule apiModule, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesAPIFactory(apiModule, retrofitProvider);
  }
}
