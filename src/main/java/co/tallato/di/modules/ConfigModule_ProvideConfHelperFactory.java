/*
 * Produces a ConfHelper by collecting a Context and an AssetParser from their providers and
 * passing both to ConfigModule.provideConfHelper. The same work is available without a factory
 * instance through the static proxy method, where the caller supplies the module, Context and
 * AssetParser directly. Each get call re-resolves both providers, because no result is cached.
 */
package co.tallato.di.modules;

import android.content.Context;

import co.tallato.AssetParser;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvideConfHelperFactory implements Factory<ConfHelper> {
  private final ConfigModule module;

  private final Provider<Context> ctxProvider;

  private final Provider<AssetParser> assetParserProvider;

  public ConfigModule_ProvideConfHelperFactory(
      ConfigModule module,
      Provider<Context> ctxProvider,
      Provider<AssetParser> assetParserProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
    this.assetParserProvider = assetParserProvider;
  }

  @Override
  public ConfHelper get() {
    // Java evaluates arguments left to right, so ctxProvider is asked before assetParserProvider.
    // A null ConfHelper throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideConfHelper(ctxProvider.get(), assetParserProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfigModule_ProvideConfHelperFactory create(
      ConfigModule module,
      Provider<Context> ctxProvider,
      Provider<AssetParser> assetParserProvider) {
    return new ConfigModule_ProvideConfHelperFactory(module, ctxProvider, assetParserProvider);
  }

  /** Proxies {@link ConfigModule#provideConfHelper(Context, AssetParser)}. */
  public static ConfHelper proxyProvideConfHelper(
      ConfigModule instance, Context ctx, AssetParser assetParser) {
    // Identical null check to get, but the caller passes already-resolved dependencies, so no
    // provider lookups occur here.
    return Preconditions.checkNotNull(
        instance.provideConfHelper(ctx, assetParser),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
