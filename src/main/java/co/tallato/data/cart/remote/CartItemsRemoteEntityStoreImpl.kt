/*
 * Remote cart store with no members of its own.
 */
package co.tallato.data.cart.remote

class CartItemsRemoteEntityStoreImpl : CartItemsRemoteEntityStore
