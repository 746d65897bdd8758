/*
 * Supplies the Retrofit built by the module's provideCoroutineAccountRetrofit, feeding it an
 * OkHttpClient and a Gson from the providers stored at construction. It has the same
 * Factory<Retrofit> type as the other Retrofit factories in this package; only the module method
 * it calls differs.
 */
package co.tallato.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCoroutineAccountRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideCoroutineAccountRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call fetches the client, then the Gson (left-to-right argument order), and calls the
   * module again, with no caching here. A null result makes checkNotNull throw a
   * NullPointerException instead of returning null.
   */
  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(module.provideCoroutineAccountRetrofit(okHttpClientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideCoroutineAccountRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideCoroutineAccountRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }
}
