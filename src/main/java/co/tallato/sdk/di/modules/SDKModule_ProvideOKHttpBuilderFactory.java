/*
 * Hands out the OkHttpClient.Builder returned by SDKModule.provideOKHttpBuilder, which takes no
 * dependencies, after checking that it is not null.
 */
package co.tallato.sdk.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class SDKModule_ProvideOKHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final SDKModule module;

  public SDKModule_ProvideOKHttpBuilderFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    // This factory caches nothing, so whether each call yields a fresh builder depends on the
    // module method.
    return Preconditions.checkNotNull(
        module.provideOKHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SDKModule_ProvideOKHttpBuilderFactory create(SDKModule module) {
    return new SDKModule_ProvideOKHttpBuilderFactory(module);
  }

  /**
   * Makes the same null-checked call without a factory object.
   */
  public static OkHttpClient.Builder proxyProvideOKHttpBuilder(SDKModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOKHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
