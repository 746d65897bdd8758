/*
 * Exposes the repository's observable cart items as LiveData. The Unit parameter is unused, and
 * the repository's result is returned unchanged.
 */
package co.tallato.domain.interactor.cart

import androidx.lifecycle.LiveData

import co.tallato.domain.interactor.BaseUseCase
import co.tallato.domain.repository.CartItemsRepository
import co.tallato.sdk.model.product_search.entity.EntityResult

class GetObservableCartItem(
    private val cartItemsRepository: CartItemsRepository
) : BaseUseCase<Unit, LiveData<List<EntityResult>>>() {
    suspend operator fun invoke(params: Unit): LiveData<List<EntityResult>> =
        cartItemsRepository.getObservableCartItem()
}
