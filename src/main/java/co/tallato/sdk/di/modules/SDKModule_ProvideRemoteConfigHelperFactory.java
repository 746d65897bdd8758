/*
 * Produces a RemoteConfigHelper by handing a RemoteConfigDatabase, taken from the injected
 * provider, to SDKModule.provideRemoteConfigHelper. The database is resolved only when get() runs,
 * so constructing this factory does not touch the database supplier.
 */
package co.tallato.sdk.di.modules;

import co.tallato.sdk.remote_config.RemoteConfigHelper;
import co.tallato.sdk.remote_config.db.RemoteConfigDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvideRemoteConfigHelperFactory implements Factory<RemoteConfigHelper> {
  private final SDKModule module;

  /**
   * Source of the database argument; it is queried once per get() call.
   */
  private final Provider<RemoteConfigDatabase> remoteConfigDatabaseProvider;

  public SDKModule_ProvideRemoteConfigHelperFactory(SDKModule module,
      Provider<RemoteConfigDatabase> remoteConfigDatabaseProvider) {
    this.module = module;
    this.remoteConfigDatabaseProvider = remoteConfigDatabaseProvider;
  }

  @Override
  public RemoteConfigHelper get() {
    return Preconditions.checkNotNull(
        module.provideRemoteConfigHelper(remoteConfigDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SDKModule_ProvideRemoteConfigHelperFactory create(SDKModule module,
      Provider<RemoteConfigDatabase> remoteConfigDatabaseProvider) {
    return new SDKModule_ProvideRemoteConfigHelperFactory(module, remoteConfigDatabaseProvider);
  }

  /**
   * Takes the database directly instead of through the provider, with the same non-null rule on
   * the result.
   */
  public static RemoteConfigHelper proxyProvideRemoteConfigHelper(SDKModule instance,
      RemoteConfigDatabase remoteConfigDatabase) {
    return Preconditions.checkNotNull(
        instance.provideRemoteConfigHelper(remoteConfigDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
