/*
 * Sets the remoteConfigService and remoteConfigDatabase fields of a RemoteConfigUpdater from two
 * providers. injectMembers asks each provider for a value on every call. The static inject methods
 * let a caller assign a value it already holds.
 */
package co.tallato.sdk.remote_config;

import co.tallato.sdk.remote_config.db.RemoteConfigDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteConfigUpdater_MembersInjector implements MembersInjector<RemoteConfigUpdater> {
  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  private final Provider<RemoteConfigDatabase> remoteConfigDatabaseProvider;

  public RemoteConfigUpdater_MembersInjector(
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<RemoteConfigDatabase> remoteConfigDatabaseProvider) {
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.remoteConfigDatabaseProvider = remoteConfigDatabaseProvider;
  }

  public static MembersInjector<RemoteConfigUpdater> create(
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<RemoteConfigDatabase> remoteConfigDatabaseProvider) {
    return new RemoteConfigUpdater_MembersInjector(
        remoteConfigServiceProvider, remoteConfigDatabaseProvider);
  }

  @Override
  public void injectMembers(RemoteConfigUpdater instance) {
    // The service is assigned before the database. Each get may return a new or a shared object,
    // depending on the provider's scope.
    injectRemoteConfigService(instance, remoteConfigServiceProvider.get());
    injectRemoteConfigDatabase(instance, remoteConfigDatabaseProvider.get());
  }

  public static void injectRemoteConfigService(
      RemoteConfigUpdater instance, RemoteConfigService remoteConfigService) {
    // Writes the field directly, so the field must be visible to this package rather than private.
    instance.remoteConfigService = remoteConfigService;
  }

  public static void injectRemoteConfigDatabase(
      RemoteConfigUpdater instance, RemoteConfigDatabase remoteConfigDatabase) {
    instance.remoteConfigDatabase = remoteConfigDatabase;
  }
}
