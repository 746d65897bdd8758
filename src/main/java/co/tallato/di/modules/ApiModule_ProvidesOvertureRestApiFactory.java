/*
 * Creates an OvertureRestApi for injection by feeding the Retrofit instance from retrofitProvider
 * into ApiModule.providesOvertureRestApi. Each get call repeats this, and create is a static
 * equivalent of the constructor that takes the same two arguments.
 */
package co.tallato.di.modules;

import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesOvertureRestApiFactory implements Factory<OvertureRestApi> {
  private final ApiModule apiModule;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesOvertureRestApiFactory(
      ApiModule apiModule, Provider<Retrofit> retrofitProvider) {
    this.apiModule = apiModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OvertureRestApi get() {
    // Retrofit is fetched before the module call, and a null result becomes a NullPointerException
    // carrying the quoted message.
    return Preconditions.checkNotNull(
        apiModule.providesOvertureRestApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidesOvertureRestApiFactory create(
      ApiModule apiModule, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesOvertureRestApiFactory(apiModule, retrofitProvider);
  }
}
