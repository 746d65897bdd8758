/*
 * Updates cart items through the repository. The use case supplies only execute, and the error
 * handler is passed to the UseCaseV2 base.
 */
package co.tallato.domain.interactor.cart

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.CartItemsRepository
import co.tallato.sdk.model.product_search.entity.EntityResult

class UpdateCartItemsUseCase(
    private val cartItemsRepository: CartItemsRepository,
    errorHandler: BmErrorHandler
) : UseCaseV2<List<EntityResult>, Boolean>(errorHandler) {

    /**
     * The whole list is passed on as given, and the repository decides what the Boolean means.
     */
    override suspend fun execute(parameters: List<EntityResult>): Response<Boolean> = cartItemsRepository.updateCartItems(parameters)
}
