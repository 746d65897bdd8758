/*
 * Builds an AccountRestApi for injection from a Retrofit instance taken from retrofitProvider,
 * which is handed to ApiModule.providesAccountRestApi. Nothing is cached here, so every get call
 * asks the provider again and calls the module method again.
 */
package co.tallato.di.modules;

import co.tallato.data.net.AccountRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesAccountRestApiFactory implements Factory<AccountRestApi> {
  private final ApiModule apiModule;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesAccountRestApiFactory(
      ApiModule apiModule, Provider<Retrofit> retrofitProvider) {
    this.apiModule = apiModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountRestApi get() {
    // The Retrofit argument is resolved before the module method runs, and a null result fails at
    // once with the quoted NullPointerException message.
    return Preconditions.checkNotNull(
        apiModule.providesAccountRestApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidesAccountRestApiFactory create(
      ApiModule apiModule, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesAccountRestApiFactory(apiModule, retrofitProvider);
  }
}
