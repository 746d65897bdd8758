/*
 * Abstract base for remote entity stores, adding no members or behavior.
 */
package co.tallato.sdk.data.data_store.remote

abstract class RemoteEntityStoreImpl : RemoteEntityStore {
}
