/*
 * Supplies the Retrofit returned by the module's provideOvertureRetrofit, given an OkHttpClient
 * and a Gson from two providers. It shares the Factory<Retrofit> type with the other Retrofit
 * factories here and differs from them only in the module method it calls.
 */
package co.tallato.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideOvertureRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideOvertureRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The client is fetched before the Gson, following Java's left-to-right argument order. Nothing
   * is cached, so each call builds through the module again; a null result makes checkNotNull
   * throw a NullPointerException.
   */
  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(module.provideOvertureRetrofit(okHttpClientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideOvertureRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideOvertureRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }
}
