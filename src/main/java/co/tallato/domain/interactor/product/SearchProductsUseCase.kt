/*
 * Runs a product search by passing the PostSearch body to ProductRepository. The body's
 * childOrganizationUuid is also pulled out and passed as a separate argument. The repository's
 * Response is returned unchanged, and the BmErrorHandler goes only to UseCaseV2.
 */
package co.tallato.domain.interactor.product

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.ProductRepository
import co.tallato.sdk.model.rest.response.ProductSearchResponse
import co.tallato.sdk.post_body.PostSearch

/**
 * Use case to search products using [ProductRepository].
 * */
class SearchProductsUseCase(
    private val productRepository: ProductRepository, bmErrorHandler: BmErrorHandler
) : UseCaseV2<PostSearch, ProductSearchResponse>(bmErrorHandler) {


    override suspend fun execute(requestValues: PostSearch): Response<ProductSearchResponse> {
        return productRepository.searchProducts(requestValues, requestValues.childOrganizationUuid)
    }
}
