package co.tallato.domain.interactor.product

import co.tallato.domain.interactor.BaseUseCase
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.CartItemsRepository
import co.tallato.sdk.model.product_search.entity.EntityResult

/**
 * Use case to retrieve cart items.
 */
class GetCartItemsUseCase(private val cartItemsRepository: CartItemsRepository) : BaseUseCase<Unit, Response<List<out EntityResult>>>() {

    /**
     * Invokes the use case [GetCartItemsUseCase] to retrieve the cart items.
     *
     * @return [Response] holding the cart items.
     * */
    suspend operator fun invoke(unit: Unit): Response<out List<EntityResult>?> = cartItemsRepository.getCartItems()

}
