/*
 * Declares storage for cart items held as product search entities, offering a suspending write, a
 * one-shot suspending read and a LiveData stream for observers. It does not extend Repository.
 */
package co.tallato.domain.repository

import androidx.lifecycle.LiveData
import co.tallato.domain.model.common.Response
import co.tallato.sdk.model.product_search.entity.EntityResult

interface CartItemsRepository {

    suspend fun updateCartItems(cartItems: List<EntityResult>): Response<Boolean>

    fun getObservableCartItem(): LiveData<List<EntityResult>>

    suspend fun getCartItems(): Response<List<EntityResult>>
}
