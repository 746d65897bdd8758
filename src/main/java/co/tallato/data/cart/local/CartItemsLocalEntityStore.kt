/*
 * Contract for local cart storage: a one-shot read wrapped in Response, a LiveData of the list,
 * and a write that replaces the whole list.
 */
package co.tallato.data.cart.local

import androidx.lifecycle.LiveData
import co.tallato.data.data_store.local.LocalEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.sdk.model.product_search.entity.EntityResult

interface CartItemsLocalEntityStore : LocalEntityStore {
    suspend fun getCartItems(): Response<List<EntityResult>>
    fun getObservableCartItem(): LiveData<List<EntityResult>>
    suspend fun updateCartItems(list: List<EntityResult>): Response<Boolean>
}
