/*
 * Cart repository whose three cart methods each hand straight off to the local store. None of them
 * uses the remote store passed to the base class, so the cart is kept only in the local store's
 * persistence.
 */
package co.tallato.data.cart

import androidx.lifecycle.LiveData
import co.tallato.data.RepositoryImpl
import co.tallato.data.cart.local.CartItemsLocalEntityStore
import co.tallato.data.cart.remote.CartItemsRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.CartItemsRepository
import co.tallato.sdk.model.product_search.entity.EntityResult

class CartItemsRepositoryImpl(networkManager: NetworkManager, remoteStore: CartItemsRemoteEntityStore, private val localStore: CartItemsLocalEntityStore) : RepositoryImpl<CartItemsRemoteEntityStore, CartItemsLocalEntityStore>(networkManager, remoteStore, localStore), CartItemsRepository {
    override suspend fun getCartItems(): Response<List<EntityResult>> = localStore.getCartItems()

    /**
     * Returns the local store's own LiveData, so observers get the same updates that the store
     * publishes after each write.
     */
    override fun getObservableCartItem(): LiveData<List<EntityResult>> = localStore.getObservableCartItem()

    override suspend fun updateCartItems(list: List<EntityResult>): Response<Boolean> = localStore.updateCartItems(list)

}
