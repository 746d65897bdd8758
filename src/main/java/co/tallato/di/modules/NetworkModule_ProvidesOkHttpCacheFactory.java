/*
 * Supplies an OkHttp Cache by passing the Application from the stored provider to the module's
 * providesOkHttpCache. The module and provider are fixed at construction, and get() combines them
 * whenever a Cache is requested.
 */
package co.tallato.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvidesOkHttpCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvidesOkHttpCacheFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * No Cache is kept by this class: each call fetches the Application and calls the module again.
   * A null return makes checkNotNull throw a NullPointerException with the message below.
   */
  @Override
  public Cache get() {
    return Preconditions.checkNotNull(module.providesOkHttpCache(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesOkHttpCacheFactory create(NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvidesOkHttpCacheFactory(module, applicationProvider);
  }
}
