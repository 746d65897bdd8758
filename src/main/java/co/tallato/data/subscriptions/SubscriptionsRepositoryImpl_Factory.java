/*
 * Builds SubscriptionsRepositoryImpl objects for Dagger by combining a network manager with a
 * remote and a local subscriptions store. Each of the three is reached through its own provider,
 * held unresolved until get() runs. create() and the public constructor are interchangeable ways
 * to wire the factory.
 */
package co.tallato.data.subscriptions;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStore;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsRepositoryImpl_Factory implements Factory<SubscriptionsRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SubscriptionsRemoteEntityStore> subscriptionsRemoteEntityStoreProvider;

  /**
   * Typed to the SubscriptionsLocalEntityStore interface, so whatever binding the graph maps to
   * that interface is what reaches the repository.
   */
  private final Provider<SubscriptionsLocalEntityStore> subscriptionsLocalEntityStoreProvider;

  public SubscriptionsRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<SubscriptionsRemoteEntityStore> subscriptionsRemoteEntityStoreProvider,
      Provider<SubscriptionsLocalEntityStore> subscriptionsLocalEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.subscriptionsRemoteEntityStoreProvider = subscriptionsRemoteEntityStoreProvider;
    this.subscriptionsLocalEntityStoreProvider = subscriptionsLocalEntityStoreProvider;
  }

  public static SubscriptionsRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<SubscriptionsRemoteEntityStore> subscriptionsRemoteEntityStoreProvider,
      Provider<SubscriptionsLocalEntityStore> subscriptionsLocalEntityStoreProvider) {
    return new SubscriptionsRepositoryImpl_Factory(networkManagerProvider, subscriptionsRemoteEntityStoreProvider, subscriptionsLocalEntityStoreProvider);
  }

  @Override
  public SubscriptionsRepositoryImpl get() {
    // The providers are queried in parameter order, network first and local store last, and a new
    // repository is built on each call. An exception from any provider propagates and leaves no
    // repository built.
    return new SubscriptionsRepositoryImpl(networkManagerProvider.get(), subscriptionsRemoteEntityStoreProvider.get(), subscriptionsLocalEntityStoreProvider.get());
  }
}
