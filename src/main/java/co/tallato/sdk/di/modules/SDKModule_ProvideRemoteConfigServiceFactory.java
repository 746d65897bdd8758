/*
 * Builds the RemoteConfigService from an OkHttpClient.Builder. get() fetches a builder from the
 * provider and passes it to SDKModule.provideRemoteConfigService, returning the service only if it
 * is non-null. The module method receives a builder rather than a finished client.
 */
package co.tallato.sdk.di.modules;

import co.tallato.sdk.remote_config.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SDKModule_ProvideRemoteConfigServiceFactory implements Factory<RemoteConfigService> {
  private final SDKModule module;

  /**
   * Queried on every get() call, since this factory stores no builder of its own.
   */
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public SDKModule_ProvideRemoteConfigServiceFactory(SDKModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public RemoteConfigService get() {
    return Preconditions.checkNotNull(
        module.provideRemoteConfigService(okHttpBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SDKModule_ProvideRemoteConfigServiceFactory create(SDKModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new SDKModule_ProvideRemoteConfigServiceFactory(module, okHttpBuilderProvider);
  }

  /**
   * Null-checked call for callers that supply the builder themselves.
   */
  public static RemoteConfigService proxyProvideRemoteConfigService(SDKModule instance,
      OkHttpClient.Builder okHttpBuilder) {
    return Preconditions.checkNotNull(
        instance.provideRemoteConfigService(okHttpBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
