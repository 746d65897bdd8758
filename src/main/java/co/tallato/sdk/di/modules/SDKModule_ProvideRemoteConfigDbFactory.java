/*
 * Supplies the RemoteConfigDatabase from SDKModule.provideRemoteConfigDb, a module method with no
 * dependencies, and rejects null with a NullPointerException.
 */
package co.tallato.sdk.di.modules;

import co.tallato.sdk.remote_config.db.RemoteConfigDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvideRemoteConfigDbFactory implements Factory<RemoteConfigDatabase> {
  private final SDKModule module;

  public SDKModule_ProvideRemoteConfigDbFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigDatabase get() {
    // Each get() calls the module again, so any single-instance behaviour must come from the
    // module or from whatever wraps this factory.
    return Preconditions.checkNotNull(
        module.provideRemoteConfigDb(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SDKModule_ProvideRemoteConfigDbFactory create(SDKModule module) {
    return new SDKModule_ProvideRemoteConfigDbFactory(module);
  }

  public static RemoteConfigDatabase proxyProvideRemoteConfigDb(SDKModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRemoteConfigDb(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
