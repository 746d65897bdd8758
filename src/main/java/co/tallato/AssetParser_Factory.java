/*
 * Builds an AssetParser on each get() call by pulling a Context from the stored provider, so every
 * call yields a new parser. create() is a static shorthand for the constructor.
 */
package co.tallato;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetParser_Factory implements Factory<AssetParser> {
  private final Provider<Context> contextProvider;

  public AssetParser_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AssetParser_Factory create(Provider<Context> contextProvider) {
    return new AssetParser_Factory(contextProvider);
  }

  @Override
  public AssetParser get() {
    return new AssetParser(contextProvider.get());
  }
}
