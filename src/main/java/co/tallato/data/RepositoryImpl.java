/*
 * Base for repositories that hold a network manager plus a remote and a local entity store, with
 * the store types fixed by each subclass. It also keeps registered use cases in a map keyed by
 * each one's toString text.
 */
package co.tallato.data;

import co.tallato.data.data_store.local.LocalEntityStore;
import co.tallato.data.data_store.remote.RemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.Repository;

import java.util.HashMap;
import java.util.Map;

public abstract class RepositoryImpl<REMOTE_ENTITY_STORE extends RemoteEntityStore,
        LOCAL_ENTITY_STORE extends LocalEntityStore> implements Repository {

    protected final Map<String, UseCase> useCases = new HashMap<>();

    protected NetworkManager networkManager;

    protected REMOTE_ENTITY_STORE remoteEntityStore;

    protected LOCAL_ENTITY_STORE localEntityStore;

    public RepositoryImpl(NetworkManager networkManager,
                          REMOTE_ENTITY_STORE remoteEntityStore,
                          LOCAL_ENTITY_STORE localEntityStore) {
        this.networkManager = networkManager;
        this.remoteEntityStore = remoteEntityStore;
        this.localEntityStore = localEntityStore;
    }

    @Override
    public void register(UseCase useCase) {
        if(useCase != null) {
            // Two use cases with the same toString text share a key, so registering the second
            // replaces the first. A null use case is ignored.
            useCases.put(useCase.toString(), useCase);
        }
    }

    @Override
    public void unregister(UseCase useCase) {
        if(useCase != null) {
            // Removal goes by key, so it drops whichever entry has the same toString text, which
            // is not necessarily this object.
            useCases.remove(useCase.toString());
        }
    }
}
