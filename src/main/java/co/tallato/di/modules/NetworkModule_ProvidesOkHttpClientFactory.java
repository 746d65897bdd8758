/*
 * Supplies an OkHttpClient by passing a Cache and the Application, each from its own provider, to
 * the module's providesOkHttpClient. The module and both providers are set once at construction,
 * and get() combines them on demand.
 */
package co.tallato.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module,
      Provider<Cache> cacheProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The Cache is fetched before the Application, in Java's left-to-right argument order, so any
   * work the cache provider does happens first. No result is cached here, and a null from the
   * module causes a NullPointerException from checkNotNull.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(module.providesOkHttpClient(cacheProvider.get(), applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module, Provider<Cache> cacheProvider, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(module, cacheProvider, applicationProvider);
  }
}
