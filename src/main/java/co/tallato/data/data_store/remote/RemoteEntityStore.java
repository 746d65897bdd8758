package co.tallato.data.data_store.remote;

/**
 * Marker interface for remotely retrieved data.
 */
public interface RemoteEntityStore {}
