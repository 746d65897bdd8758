/*
 * Contract for the remote cart store, adding nothing to RemoteEntityStore.
 */
package co.tallato.data.cart.remote

import co.tallato.data.data_store.remote.RemoteEntityStore

interface CartItemsRemoteEntityStore : RemoteEntityStore
