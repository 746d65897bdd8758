/*
 * Contract for remote entity stores; it declares no members.
 */
package co.tallato.sdk.data.data_store.remote

interface RemoteEntityStore {
}
