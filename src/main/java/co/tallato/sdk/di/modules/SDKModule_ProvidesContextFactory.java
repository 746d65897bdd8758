/*
 * Supplies the Context from SDKModule.providesContext in two ways: through an instance (create,
 * then get) or through the static proxyProvidesContext. Both paths throw with the shown message
 * when the module returns null.
 */
package co.tallato.sdk.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesContextFactory implements Factory<Context> {
  private final SDKModule module;

  public SDKModule_ProvidesContextFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SDKModule_ProvidesContextFactory create(SDKModule module) {
    return new SDKModule_ProvidesContextFactory(module);
  }

  public static Context proxyProvidesContext(SDKModule instance) {
    return Preconditions.checkNotNull(
        instance.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
