package co.tallato.data.data_store.local;

import co.tallato.data.data_store.remote.RemoteEntityStore;

/**
 * Marker interface for locally stored data.
 */
public interface LocalEntityStore extends RemoteEntityStore {}
