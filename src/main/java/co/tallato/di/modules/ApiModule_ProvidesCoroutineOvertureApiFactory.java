/*
 * Supplies a CoroutineOvertureApi by obtaining Retrofit from retrofitProvider and passing it to
 * ApiModule.providesCoroutineOvertureApi. Because this class holds no cached value, every get call
 * reaches the provider and the module again, and any single-instance behaviour must come from
 * elsewhere.
 */
package co.tallato.di.modules;

import co.tallato.data.net.CoroutineOvertureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesCoroutineOvertureApiFactory
    implements Factory<CoroutineOvertureApi> {
  private final ApiModule apiModule;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesCoroutineOvertureApiFactory(
      ApiModule apiModule, Provider<Retrofit> retrofitProvider) {
    this.apiModule = apiModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoroutineOvertureApi get() {
    // If the module returns null, Preconditions.checkNotNull throws NullPointerException with this
    // text instead of letting null flow to consumers.
    return Preconditions.checkNotNull(
        apiModule.providesCoroutineOvertureApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidesCoroutineOvertureApiFactory create(
      ApiModule apiModule, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesCoroutineOvertureApiFactory(apiModule, retrofitProvider);
  }
}
