/*
 * Creates SecurityQuestionRepositoryImpl instances for Dagger out of a NetworkManager and the
 * security-question remote and local entity stores. The factory keeps only providers, so building
 * it has no effect on those dependencies. Each get() call resolves all three in turn and passes
 * them to a new repository, so a caller that needs one shared repository must get that sharing
 * from somewhere other than this class.
 */
package co.tallato.data.securityquestions;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStore;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityQuestionRepositoryImpl_Factory implements Factory<SecurityQuestionRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SecurityQuestionRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<SecurityQuestionLocalEntityStore> localEntityStoreProvider;

  public SecurityQuestionRepositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
                                        Provider<SecurityQuestionRemoteEntityStore> remoteEntityStoreProvider,
                                        Provider<SecurityQuestionLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public SecurityQuestionRepositoryImpl get() {
    // Argument order is network manager, remote store, local store, as the repository constructor
    // expects.
    return new SecurityQuestionRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static SecurityQuestionRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityQuestionRemoteEntityStore> remoteEntityStoreProvider,
      Provider<SecurityQuestionLocalEntityStore> localEntityStoreProvider) {
    // Returns a new factory each time, without resolving the providers.
    return new SecurityQuestionRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
