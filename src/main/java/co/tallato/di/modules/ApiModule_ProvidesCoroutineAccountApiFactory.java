/*
 * Provides a CoroutineAccountApi to the graph from a fresh retrofitProvider.get result, passed
 * into ApiModule.providesCoroutineAccountApi. The two fields are fixed at construction, and create
 * is a static shortcut for the same constructor call. No result is stored between calls.
 */
package co.tallato.di.modules;

import co.tallato.data.net.CoroutineAccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesCoroutineAccountApiFactory
    implements Factory<CoroutineAccountApi> {
  private final ApiModule apiModule;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesCoroutineAccountApiFactory(
      ApiModule apiModule, Provider<Retrofit> retrofitProvider) {
    this.apiModule = apiModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoroutineAccountApi get() {
    // A null return is rejected here with a NullPointerException and this message, so injection
    // sites can rely on a non-null CoroutineAccountApi.
    return Preconditions.checkNotNull(
        apiModule.providesCoroutineAccountApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidesCoroutineAccountApiFactory create(
      ApiModule apiModule, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesCoroutineAccountApiFactory(apiModule, retrofitProvider);
  }
}
