/*
 * Yields a SessionService built by SDKModule.provideSessionService from an OkHttpClient.Builder
 * taken from the provider at get() time. It follows the same pattern as the remote-config service
 * factory and depends on the same builder type.
 */
package co.tallato.sdk.di.modules;

import co.tallato.sdk.session.SessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SDKModule_ProvideSessionServiceFactory implements Factory<SessionService> {
  private final SDKModule module;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public SDKModule_ProvideSessionServiceFactory(SDKModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public SessionService get() {
    // The builder is requested before the module method runs. A null service fails here with
    // NullPointerException rather than at the injection site.
    return Preconditions.checkNotNull(
        module.provideSessionService(okHttpBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SDKModule_ProvideSessionServiceFactory create(SDKModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new SDKModule_ProvideSessionServiceFactory(module, okHttpBuilderProvider);
  }

  /**
   * Static form that takes the builder directly.
   */
  public static SessionService proxyProvideSessionService(SDKModule instance,
      OkHttpClient.Builder okHttpBuilder) {
    return Preconditions.checkNotNull(
        instance.provideSessionService(okHttpBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
